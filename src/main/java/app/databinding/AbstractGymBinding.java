package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.pelveno.app.entities.models.Gym;

/**
 * Base for the gym snippet layout. It holds six views and three variables, and each setter is left
 * to the implementation.
 */
public abstract class AbstractGymBinding extends ViewDataBinding {
    public final CircleImageView gymImageTopSnippet;
    public final ImageView ivLoginMotto;
    public final TextView labelAddress;
    public final TextView labelNumber;
    public final TextView labelWh;
    public final TextView tvLoginMotto;
    /**
     * These hold the last values passed to the setters. A null value is stored as is.
     */
    public entitydetails.EntityDetailsPresenter mViewModel;
    public String mImageUrl;
    public Gym mGym;

    public AbstractGymBinding(Object bindingComponent, View root, CircleImageView gymImageTopSnippet, ImageView ivLoginMotto
        , TextView labelAddress, TextView labelNumber, TextView labelWh
        , TextView tvLoginMotto) {
        super(bindingComponent, root, 0);
        this.gymImageTopSnippet = gymImageTopSnippet;
        this.ivLoginMotto = ivLoginMotto;
        this.labelAddress = labelAddress;
        this.labelNumber = labelNumber;
        this.labelWh = labelWh;
        this.tvLoginMotto = tvLoginMotto;
    }

    /**
     * Implementations receive the presenter, name and gym separately. No one of them implies
     * another.
     */
    public abstract void setViewModel(entitydetails.EntityDetailsPresenter ViewModel);

    public abstract void setName(String Name);

    public abstract void setGym(Gym Gym);
}
