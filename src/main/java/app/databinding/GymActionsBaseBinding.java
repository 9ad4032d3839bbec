/*
 * Declares an abstract binding for a gym action bar that has a favourite button and an icon image.
 * It exposes gym, icon and label setters that a parent such as EntityLayoutBinding calls when its
 * own values change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;

public abstract class GymActionsBaseBinding extends ViewDataBinding
{
    public final ImageButton favoriteButton;

    public final ImageView iconView;

    public GymActionListener icon;

    public String label;

    public Gym gym;



    public GymActionsBaseBinding(Object bindingComponent, View root, ImageButton favoriteButton, ImageView iconView)
    {
        // The 0 means that this binding observes no local fields.
        super(bindingComponent, root, 0);

        this.favoriteButton = favoriteButton;
        this.iconView = iconView;
    }


    public abstract void setGym(Gym gym);


    public abstract void setIcon(GymActionListener newIcon);


    public abstract void setLabel(String label);
}
