package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;

/**
 * Gym row base: two included child bindings and four variables. Subclasses implement the setters,
 * and type, gym, name and address are the matching fields.
 */
public abstract class GymBinding extends ViewDataBinding {

    public final GymItemBinding titleHeader;
    public final GymActionsBaseBinding buttons;

    public abstract void setName(String name);

    public abstract void setGym(Gym gym);

    public abstract void setType(GymActionListener type);

    public abstract void setAddress(String address);

    public GymBinding(Object bindingComponent, View root, GymItemBinding titleHeader, GymActionsBaseBinding buttons) {
        super(bindingComponent, root, 2);
        this.titleHeader = titleHeader;
        this.buttons = buttons;
    }

    public GymActionListener type;
    public Gym gym;
    public String name;
    public String address;
}
