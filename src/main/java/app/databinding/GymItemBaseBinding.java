/*
 * Declares the base binding for a gym list item: it holds the included entity-item binding, fixed
 * at construction, and leaves the handler and gym setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GymItemBaseBinding extends ViewDataBinding {

    public final app.databinding.GymBinding entityItem;
    public app.renronex.GymActionListener handler;
    public rs.pelveno.app.entities.models.Gym gym;

    public GymItemBaseBinding(Object bindingComponent, View root, app.databinding.GymBinding EntityItem) {
        // Reserves one observable local field slot.
        super(bindingComponent, root, 1);
        this.entityItem = EntityItem;
    }
    public abstract void setHandler(app.renronex.GymActionListener Handler);
    public abstract void setGym(rs.pelveno.app.entities.models.Gym Gym);

    public static final int NO_VALUE = 0;
}
