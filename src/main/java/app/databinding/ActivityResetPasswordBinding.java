/*
 * The constructor maps one view, hands it to the superclass, clears its tag, tags the root with
 * this binding and invalidates. mDirtyFlags is read and written only under this object's lock:
 * invalidateAll raises it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * No variables. The one mapped view is the root frame in slot 0, and each pass only clears the
 * flag.
 */
public final class ActivityResetPasswordBinding extends FrameLayoutBinding {

    /**
     * Starts at -1, with all bits set, so a binding is pending even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );

        // The tag only served mapBindings in locating the view.
        frameContainer.setTag(null);

        // Lets DataBindingUtil find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {

        // synchronize flags
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every set is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
