/*
 * Connects a gym card layout to an included entity item binding. setGym and setHandler store the
 * value, set a dirty bit under the lock, notify observers and request a rebind. executeBindings
 * later takes and clears those bits, pushes the gym and handler into the included binding,
 * attaches the card click listener on a full pass and then runs the included binding. A card click
 * goes through clickCallback to onClick, which reads the gym and handler current at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import rs.pelveno.app.BR;

/**
 * Gym card that forwards the gym and handler to an included entity binding. Bits: 0x2 handler, 0x4
 * gym, 0x8 full invalidate.
 */
public final class EntityCardItemBinding extends app.databinding.GymItemBaseBinding implements callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public final androidx.cardview.widget.CardView cardView;
    public final callback.ClickCallback clickCallback;

    static {
        // Two slots: 0 the card root, 1 the included entity item.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(
            0, new String[] {"entity_item"}, new int[] {1}, new int[] {R.layout.entity_item});
    }

    public EntityCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated views and fills a two-element array: index 0 holds the
        // card view and index 1 the binding of the included entity item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }
    private EntityCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 1 binding goes to the base constructor. The next line registers entityItem as a
        // child, so the child's rebind requests are routed through this binding.
        super(bindingComponent, root, (app.databinding.GymBinding) bindings[1]
            );
        setContainedBinding(this.entityItem);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings needs only while it locates views.
        this.cardView.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later, for
        // example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        clickCallback = new callback.ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass pushes both variables
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.renronex.GymActionListener handlerValue = this.handler;
        final rs.pelveno.app.entities.models.Gym gymValue = this.gym;
        // 0xa is 0x8|0x2 and 0xc is 0x8|0x4, so each variable is pushed when its own bit or the
        // full-invalidate bit is set. After setGym alone the flags are 0x4: gymDirty is 0x4, while
        // handlerDirty and fullRebind are 0. Only setGym then reaches the included item.
        final long handlerDirty = (dirtyFlags & 0xaL);
        final long gymDirty = (dirtyFlags & 0xcL);
        final long fullRebind = (dirtyFlags & 0x8L);

        if (gymDirty != 0) {
            this.entityItem.setGym(gymValue);
        }
        if (handlerDirty != 0) {
            // The handler reaches the included binding through its setType setter.
            this.entityItem.setType(handlerValue);
        }
        if (fullRebind != 0) {
            // Set only on a full invalidate. The gym and handler are read at click time, so later
            // setters need no new listener.
            this.cardView.setOnClickListener(clickCallback);
        }
        // Called on every pass, even when no bit above was set.
        executeBindingsOn(this.entityItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included item counts as pending here.
        if (this.entityItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xa and 0xc masks, so a full invalidate re-pushes the gym,
                // the handler and the listener.
                dirtyFlags = 0x8L;
        }
        // Resets the included item as well, so its own bindings are redone on the next pass.
        this.entityItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setGym(rs.pelveno.app.entities.models.Gym gym) {
        // Written before bit 0x4 is set, so any pass that sees the bit also reads this gym.
        this.gym = gym;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of BR.gym are notified first. requestRebind then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(BR.gym);
        requestRebind();
    }

    @Override
    public final void setHandler(app.renronex.GymActionListener handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Values are read at click time. A null gym is still passed on; with no handler the click
        // does nothing.
        final rs.pelveno.app.entities.models.Gym gymValue = this.gym;
        final app.renronex.GymActionListener handlerValue = this.handler;
        final boolean hasHandler = (handlerValue) != (null);
        if (hasHandler) {
            handlerValue.openGymDetails(gymValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare. A value of the wrong type fails
        // the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.gym == variableId) {
            setGym((rs.pelveno.app.entities.models.Gym) variable);
        } else if (BR.handler == variableId) {
            setHandler((app.renronex.GymActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
