/*
 * Declares an abstract binding for an entity item that shows a title and a subtitle, and keeps the
 * root as itemLayout. Subclasses implement the setters for title, subtitle and rating.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EntityBaseBinding extends ViewDataBinding
{
    public String subtitle;

    public String title;

    public Integer rating;

    public final TextView subtitleView;

    public final TextView titleView;

    /** The root (@id/item_layout). */
    public final View itemLayout;



    public EntityBaseBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView)
    {
        // The 0 means no observable local fields, so changes reach the views only through the
        // setters.
        super(bindingComponent, root, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemLayout = root;
    }


    public abstract void setRating(Integer newRating);


    public abstract void setSubtitle(String newSubtitle);


    public abstract void setTitle(String newTitle);
}
