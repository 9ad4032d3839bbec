/*
 * Base type for the gym card with an included top layout. It keeps the card, the top layout
 * binding and the three variables, and leaves storing, flagging and rebinding to its
 * implementation's setters.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;

/**
 * Base for gym card bindings. It holds the card and the included top layout, plus the listener,
 * gym and description variables applied by the implementation.
 */
public abstract class EntityCardTopLayoutBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public GymActionListener listener;
    public Gym gym;
    public String description;
    public final CardView cardView;
    public final GymActionsBaseBinding topLayout;

    public EntityCardTopLayoutBinding(Object bindingComponent, View root, CardView cardView, GymActionsBaseBinding topLayout) {
        // Passes 1 to ViewDataBinding as the count of local observable fields.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.topLayout = topLayout;
    }
    public abstract void setDescription(String description);
    public abstract void setGym(Gym gym);
    public abstract void setListener(GymActionListener gymListItemListener);

}
