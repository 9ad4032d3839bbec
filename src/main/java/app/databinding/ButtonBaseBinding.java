/*
 * Declares an abstract binding for a layout with an action button and a title text, plus the hint,
 * label and status variables that a concrete subclass binds through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;

public abstract class ButtonBaseBinding extends ViewDataBinding
{
    public final Button actionButton;

    public final TextView titleView;

    public String hint;

    public String label;

    public ProfileView status;



    public ButtonBaseBinding(Object bindingComponent, View root, Button actionButton, TextView titleView)
    {
        // Passing 0 as the last argument tells the library that this binding observes no local
        // fields.
        super(bindingComponent, root, 0);

        this.actionButton = actionButton;
        this.titleView = titleView;
    }


    public abstract void setHint(String newHint);


    public abstract void setLabel(String newLabel);


    public abstract void setStatus(ProfileView status);
}
