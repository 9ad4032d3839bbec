/*
 * Declares an abstract binding for a gym list row. It holds seven final views (avatar, icon, and
 * name, distance, rating, phone and address texts) plus two public variables, a Gym and a title.
 * Subclasses implement the setters that store the variables and refresh the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.pelveno.app.entities.models.Gym;

public abstract class GymItemBinding extends ViewDataBinding {
    // views
    public final CircleImageView avatar;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView distanceView;
    public final TextView ratingView;
    public final TextView phoneView;
    public final TextView addressView;
    // variables
    public Gym mGym;
    /**
     * Title text held alongside mGym; only setTitle's implementation decides where it is shown.
     */
    public String mTitle;

    public GymItemBinding(Object _bindingComponent, View _root, CircleImageView avatar
        , ImageView icon
        , TextView nameView
        , TextView distanceView
        , TextView ratingView
        , TextView phoneView
        , TextView addressView
        ) {
        // Passes 0 as the local field count, so the base class tracks no observable fields for
        // this row.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.icon = icon;
        this.nameView = nameView;
        this.distanceView = distanceView;
        this.ratingView = ratingView;
        this.phoneView = phoneView;
        this.addressView = addressView;
    }

    /**
     * mGym and mTitle are plain public fields; assigning them directly skips whatever a subclass
     * does in these setters.
     */
    public abstract void setGym(Gym gym);
    public abstract void setTitle(String title);
}
