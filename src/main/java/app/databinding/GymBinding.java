package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;

/**
 * Gym row base: two included child bindings and four variables. Subclasses implement the setters,
 * and mListener, mGym, mName and mAddress are the matching fields.
 */
public abstract class GymBinding extends ViewDataBinding {

    public final GymItemBinding titleHeader;
    public final GymActionsBaseBinding buttons;

    public abstract void setName(String name);

    public abstract void setGym(Gym gym);

    public abstract void setListener(GymActionListener listener);

    public abstract void setAddress(String address);

    /** The listener under the name the card binding uses for it. */
    public void setType(GymActionListener type) {
        setListener(type);
    }

    public GymBinding(Object bindingComponent, View root, GymItemBinding titleHeader, GymActionsBaseBinding buttons) {
        super(bindingComponent, root, 2);
        this.titleHeader = titleHeader;
        this.buttons = buttons;
    }

    public GymActionListener mListener;
    public Gym mGym;
    public String mName;
    public String mAddress;
}
