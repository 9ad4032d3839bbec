/*
 * Binding for a day-hours layout. The constructor maps five views, tags the root with itself and
 * invalidates, so hasPendingBindings reports true from construction until the first
 * executeBindings, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Binds no variables, so its one dirty bit, 0x2, is set only by invalidateAll, and executeBindings just clears it.
 */
public final class DayHoursBinding extends AbstractDayHoursBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll narrows it to 0x2; hasPendingBindings
     * counts either value as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps view ids to binding slots 1 to 4; slot 0 is the root, which gives the count of five
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_clock, 1);
        sViewsWithIds.put(R.id.text_day_title, 2);
        sViewsWithIds.put(R.id.text_business_hours, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
    }

    public DayHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private DayHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under a keyed tag on the root lets a later lookup on the same view
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
