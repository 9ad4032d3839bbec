/*
 * Binds a layout made of a root ConstraintLayout holding one recycler view to an adapter and a
 * layout manager. Each setter stores its value, sets one dirtyFlags bit and requests a rebind.
 * executeBindings clears the flags under the lock and pushes only the dirty values into the
 * recycler view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

public final class RecyclerListBinding extends app.databinding.RecyclerBaseBinding  {

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the recycler view at 1, with no includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            // Snapshot, then clear, so a value set during the pass is picked up by the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        adapters.EntityActivitiesAdapter adapterValue = this.adapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManagerValue = this.layoutManager;
        // Bits are 0x1 adapter, 0x2 layout manager and 0x8 full rebind. For example, after
        // setLayoutManager alone, layoutManagerFlags is 0x2 and adapterFlags is 0, so only the
        // layout manager is rebound.
        final long layoutManagerFlags = (dirtyFlags & 0xaL);
        final long adapterFlags = (dirtyFlags & 0x9L);

        // When both are dirty, the adapter is bound before the layout manager.
        if ((adapterFlags) != 0) {
            app.util.RecyclerViewUtilsKt.bindAdapter(this.recyclerView, adapterValue);
        }
        if ((layoutManagerFlags) != 0) {
            app.util.RecyclerViewUtilsKt.bindLayoutManager(this.recyclerView, layoutManagerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 is in both masks, so the first pass binds both values
                // even while they are still null.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setAdapter(adapters.EntityActivitiesAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        requestRebind();
    }

    @Override
    public final void setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((adapters.EntityActivitiesAdapter) variable);
        } else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
