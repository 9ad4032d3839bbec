/*
 * Base binding for a gym details layout. It holds the avatar, the phone icon and four text views,
 * plus three bound variables that subclasses set through the abstract setters. The constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.pelveno.app.entities.models.Gym;

public abstract class AbstractGymBinding extends ViewDataBinding {
    public final CircleImageView detailsAvatar;
    public final ImageView detailsPhoneIcon;
    public final TextView labelAddress;
    public final TextView labelNumber;
    public final TextView detailsName;
    public final TextView detailsDistance;
    public entitydetails.EntityDetailsPresenter mViewModel;
    public String mImageUrl;
    public Gym mGym;

    public AbstractGymBinding(Object bindingComponent, View root, CircleImageView detailsAvatar, ImageView detailsPhoneIcon
        , TextView labelAddress, TextView labelNumber, TextView detailsName
        , TextView detailsDistance) {
        // The zero passed up is the count of observable fields, so no field-change listeners are
        // registered for this binding.
        super(bindingComponent, root, 0);
        this.detailsAvatar = detailsAvatar;
        this.detailsPhoneIcon = detailsPhoneIcon;
        this.labelAddress = labelAddress;
        this.labelNumber = labelNumber;
        this.detailsName = detailsName;
        this.detailsDistance = detailsDistance;
    }

    public abstract void setViewModel(entitydetails.EntityDetailsPresenter ViewModel);

    public abstract void setName(String Name);

    public abstract void setGym(Gym Gym);
}
