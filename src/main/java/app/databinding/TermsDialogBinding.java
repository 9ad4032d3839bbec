/*
 * Binds the terms dialog layout, which has no variables: the constructor maps three views, clears
 * the root's binding tag, registers itself on the root and marks itself dirty, and each pass only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

public final class TermsDialogBinding extends PlainViewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public TermsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the tagged root ConstraintLayout; sViewsWithIds places the description and URL
        // text views in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TermsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes no views, so none of the mapped views is stored as a field.
        super(bindingComponent, root);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_terms_description_dialog, 1);
        sViewsWithIds.put(R.id.tv_terms_url_dialog, 2);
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
