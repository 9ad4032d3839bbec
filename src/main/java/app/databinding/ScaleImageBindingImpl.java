/*
 * Concrete binding for the single scale image view: the constructor maps the root view, registers
 * itself on it and marks itself dirty, and each pass only clears the flag because no variable
 * feeds any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.upgroup.upfit.R;

public final class ScaleImageBindingImpl extends ScaleImageBinding {

    public long mDirtyFlags = -1L;

    public ScaleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no include or id tables, slot 0 is the root SubsamplingScaleImageView
        // itself.
        super(bindingComponent, root,
                (SubsamplingScaleImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );

        imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
