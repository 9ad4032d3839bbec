/*
 * Binds a gym card whose content comes from an included top layout. Each setter stores its value,
 * ORs a bit under the lock, notifies observers and requests a rebind. executeBindings takes and
 * clears those bits and attaches the click listener on a full pass. It then pushes gym,
 * description and listener into the top layout through setGym, setLabel and setIcon, and finally
 * runs the top layout. A card click reaches onClick through clickCallback, and onClick opens the
 * details of the current gym.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;
import rs.pelveno.app.BR;

/**
 * Binds a gym card: gym, description and listener go to the included top layout, and a card click
 * opens the gym details. Bits are 2 listener, 4 gym, 8 description and 16 full rebind.
 */
public final class EntityCardTopLayoutBindingImpl extends EntityCardTopLayoutBinding implements ClickCallback.ClickHandler {
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    public final ClickCallback clickCallback;
    // Bit set of variables whose bindings still have to be executed.
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includes;
        // Slot 0 is the card and includes the top layout at slot 1.
        includes.setIncludes(0, new String[]{"entity_top_layout"}, new int[]{1}, new int[]{com.upgroup.upfit.R.layout.entity_top_layout});
    }

    public EntityCardTopLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps two slots: index 0 is the card view and index 1 is the binding of the included top
        // layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private EntityCardTopLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[0], (GymActionsBaseBinding) bindings[1]);
        // Clears the tag that is needed only while the views are being mapped.
        this.cardView.setTag(null);
        ViewDataBinding binding = this.topLayout;
        if (binding != null) {
            // Registered as a child so that the top layout's rebind requests go through this
            // binding. The null check skips registration if mapping left the slot empty.
            setContainedBinding(binding);
        }
        // Stores this binding on the root so it can be looked up from the view.
        view.setTag(com.upgroup.upfit.R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass, which attaches it, never attaches
        // null.
        this.clickCallback = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 16, so the first pass covers every variable.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String description;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GymActionListener gymActionListener = this.listener;
        Gym gym = this.gym;
        description = this.description;
        // Masks are 18 = 16|2 for listener, 20 = 16|4 for gym, 24 = 16|8 for description and 16
        // alone for the click listener.
        long listenerDirty = flags & 18;
        // Example: after setDescription alone the flags are 8. Then 18&8, 20&8 and 16&8 are all 0
        // and only setLabel runs. After invalidateAll the flags are 16 and every branch runs.
        long gymDirty = flags & 20;
        long descriptionDirty = flags & 24;
        long fullRebind = flags & 16;
        if (fullRebind != 0) {
            // Attached only on a full rebind. The callback reads listener and gym at click time,
            // so later changes need no reattachment.
            this.cardView.setOnClickListener(this.clickCallback);
        }
        if (gymDirty != 0) {
            this.topLayout.setGym(gym);
        }
        if (descriptionDirty != 0) {
            this.topLayout.setLabel(description);
        }
        if (listenerDirty != 0) {
            // The listener is handed to the top layout through setIcon.
            this.topLayout.setIcon(gymActionListener);
        }
        // Runs the top layout's pending bindings after the values above have been pushed to it.
        executeBindingsOn(this.topLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this binding's own flags turn out clear, and outside the
        // lock.
        return this.topLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because 16 is
            // part of every mask.
            this.dirtyFlags = 16;
        }
        // The child is reset before the rebind is requested, so the same pass redoes its bindings.
        this.topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        // Stored before bit 8 is set, so a pass that sees the bit also reads this value.
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.description);
        requestRebind();
    }

    @Override
    public final void setGym(Gym gym) {
        this.gym = gym;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.gym);
        requestRebind();
    }

    @Override
    public final void setListener(GymActionListener gymActionListener) {
        this.listener = gymActionListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId) {
        // Reads the current fields at click time. A null listener makes the click a no-op, and a
        // null gym is passed through unchanged.
        GymActionListener gymActionListener = this.listener;
        Gym gym = this.gym;
        if (gymActionListener != null) {
            gymActionListener.openGymDetails(gym);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an undeclared id. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.listener == variableId) {
            setListener((GymActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }
}
