/*
 * Binding whose whole layout is the container. The constructor hands the root up as that
 * container, marks the root with this binding and invalidates; executeBindings then only resets
 * the flags and touches no view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Wraps a bare FrameLayout root with no variables. Its single dirty bit, 0x1, comes only from invalidateAll.
 */
public final class EntityMapContainerBinding extends AbstractFrameBinding {

    public long mDirtyFlags = -1L;

    public EntityMapContainerBinding(DataBindingComponent bindingComponent, View root) {
        // A slot count of one with a null id map means that only the root view, at index 0, is
        // collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private EntityMapContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (FrameLayout) bindings[0]
            );
        // The plain tag is cleared, while the binding itself is stored under a separate keyed tag
        // on the next line.
        this.container.setTag(null);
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
                mDirtyFlags = 0x1L;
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
