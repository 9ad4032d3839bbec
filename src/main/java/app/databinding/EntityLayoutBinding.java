/*
 * Binds a gym entity row made of two included layouts. Each setter stores its value, sets its own
 * bit in dirtyFlags, notifies observers and requests a rebind. executeBindings takes and clears
 * the bits under the object lock, forwards only the changed values to the child bindings, then
 * runs the children's own pending work. invalidateAll marks everything dirty here and in both
 * children. setVariable routes the generic variable ids to the typed setters.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.renronex.GymActionListener;
import rs.pelveno.app.BR;
import rs.pelveno.app.entities.models.Gym;

public final class EntityLayoutBinding extends GymBinding
{
    public static final ViewDataBinding.IncludedLayouts INCLUDES;


    public long dirtyFlags;



    public EntityLayoutBinding(DataBindingComponent component, View root)
    {
        // Three slots: 0 is the root ConstraintLayout, and 1 and 2 are the bindings of the two
        // included layouts listed in INCLUDES.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, null));
    }


    private EntityLayoutBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Slot 2 (entity_bottom_layout) is passed as the GymItemBinding and slot 1
        // (entity_top_layout) as the GymActionsBaseBinding, so the order must match the index
        // arrays in the static block.
        super(component, root, (GymItemBinding) bindings[2], (GymActionsBaseBinding) bindings[1]);

        // The -1 is replaced by 64 in invalidateAll below, so the first pass treats every value as
        // changed.
        this.dirtyFlags = -1L;

        if(titleHeader != null) {
            // Marks each child as contained, so its rebind requests go through this binding
            // instead of being scheduled alone.
            setContainedBinding(titleHeader);
        }

        if(buttons != null) {
            setContainedBinding(buttons);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root so the library can look it up from the view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        final long flags;

        final GymActionListener listener;
        final String address;
        final Gym gym;
        final String name;
        final boolean listenerDirty;
        final boolean addressDirty;
        final boolean gymDirty;
        final boolean nameDirty;

        // Reading and zeroing the flags under the lock that the setters use means that a value set
        // during this pass sets a new bit, and that value is applied on the next pass instead of
        // being lost.
        synchronized(this)
        {
            flags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        listener = this.type;
        address = this.address;
        gym = this.gym;
        name = this.name;

        // Example: after setName alone the flags are 8, and 8 & 72 is nonzero, so only the name
        // is pushed. After invalidateAll, 64 matches every mask.
        listenerDirty = (flags & 68L) != 0L;
        addressDirty = (flags & 96L) != 0L;
        gymDirty = (flags & 80L) != 0L;
        nameDirty = (flags & 72L) != 0L;


        if(gymDirty) {
            // A gym change goes to both children because each child binding has its own gym
            // variable.
            titleHeader.setGym(gym);
            buttons.setGym(gym);
        }

        if(nameDirty) {
            titleHeader.setTitle(name);
        }

        if(listenerDirty) {
            buttons.setIcon(listener);
        }

        if(addressDirty) {
            buttons.setLabel(address);
        }


        // The children are flushed in the same pass so that the values just pushed reach their
        // views at once.
        executeBindingsOn(buttons);
        executeBindingsOn(titleHeader);
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child counts as pending here, because executeBindings flushes the
        // children too.
        if(buttons.hasPendingBindings()) {
            return true;
        }

        if(titleHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            this.dirtyFlags = 64L;
        }

        // Children are invalidated as well, so that a full rebind also redraws the included
        // layouts.
        buttons.invalidateAll();
        titleHeader.invalidateAll();

        requestRebind();
    }


    @Override
    public final void setAddress(String value)
    {
        this.address = value;

        synchronized(this)
        {
            // Bit 32 is tested by the 96 mask, which leads to buttons.setLabel.
            this.dirtyFlags |= 32L;
        }

        notifyPropertyChanged(BR.address);
        requestRebind();
    }


    @Override
    public final void setGym(Gym value)
    {
        this.gym = value;

        synchronized(this)
        {
            this.dirtyFlags |= 16L;
        }

        notifyPropertyChanged(BR.gym);
        requestRebind();
    }


    @Override
    public final void setName(String value)
    {
        this.name = value;

        synchronized(this)
        {
            this.dirtyFlags |= 8L;
        }

        notifyPropertyChanged(BR.name);
        requestRebind();
    }


    @Override
    public final void setType(GymActionListener value)
    {
        this.type = value;

        synchronized(this)
        {
            this.dirtyFlags |= 4L;
        }

        // The listener variable id maps to setType and the type field, and setVariable uses the
        // same pairing.
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }


    static
    {
        final String[] includeLayouts = {"entity_top_layout", "entity_bottom_layout"};

        INCLUDES = new ViewDataBinding.IncludedLayouts(3);

        // Index 0, the root layout, holds the two includes: slot 1 gets entity_top_layout and slot
        // 2 gets entity_bottom_layout.
        INCLUDES.setIncludes(0, includeLayouts, new int[] {1, 2}, new int[] {R.layout.entity_top_layout, R.layout.entity_bottom_layout});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((String) variable);
        } else if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.listener == variableId) {
            setType((GymActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field-change events never mark this binding dirty.
        return false;
    }
}
