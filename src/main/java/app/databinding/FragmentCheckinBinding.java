/*
 * Binds a check-in fragment layout that includes a location-disabled child layout, and passes the
 * CheckInView item down to that child. The constructor maps three slots, links the child binding
 * to this one and calls invalidateAll, which marks both this binding and the child for a full
 * pass. setItem records bit 0x2 and schedules a rebind. executeBindings copies and clears the
 * flags under the lock, hands the item to the child when needed, and then runs the child's own
 * pass. hasPendingBindings reports true while either binding still has dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.main.rx.CheckInView;
import rs.pelveno.app.BR;

/**
 * Wraps the included location-disabled layout. sIncludes puts it under the root, slot 0, as
 * bindings[1]; the container id takes slot 2.
 */
public final class FragmentCheckinBinding extends SingleItemBinding {

    /**
     * The size 3 must equal the slot count given to mapBindings in the public constructor, or the
     * include index points past the array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"checkin_location_disabled_layout"};
        // The include lives inside slot 0, the root, and its binding lands in bindings[1]. The
        // name in layouts must match the include tag of the layout file.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.checkin_location_disabled_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_check_in_container, 2);
    }

    /**
     * All bits are set before construction ends; the constructor's invalidateAll then replaces
     * them with 8.
     */
    public long mDirtyFlags = -1L;

    public FragmentCheckinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCheckinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of bindings[1] depends on sIncludes placing the included binding in slot 1.
        super(bindingComponent, root, (CheckinLocationBinding) bindings[1]);
        FrameLayout container = (FrameLayout) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Linking the child to this binding routes its rebind requests through the parent.
        ViewDataBinding included = this.locationPrompt;
        if (included != null) {
            setContainedBinding(included);
        }
        // Tagging the root with R.id.dataBinding lets later lookups of that view return this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.locationPrompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing also drops a pending 0x2, which is harmless because
            // 0x8 hands the item down as well.
            this.mDirtyFlags = 8;
        }
        // A full invalidation also forces the included layout to rebind everything.
        this.locationPrompt.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item is read after the lock is released, so a setItem call during this pass sets 0x2
        // again and the item is handed down on the next pass.
        CheckInView item = mItem;

        // Bit 0x2 is mItem and 0x8 is a full invalidation. Either one passes the item down.
        if ((dirtyFlags & 0xaL) != 0) {
            this.locationPrompt.setCheckinLocation(item);
        }
        // executeBindingsOn for the included binding runs on every pass, dirty or not.
        executeBindingsOn(this.locationPrompt);
    }

    @Override
    public final void setItem(final CheckInView Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.item returns false, which tells the caller this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((CheckInView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever triggers a rebind.
        return false;
    }
}
