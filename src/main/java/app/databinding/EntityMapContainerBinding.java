package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Wraps a bare FrameLayout root with no variables. Its single dirty bit, 0x1, comes only from Q0.
 */
public final class EntityMapContainerBinding extends AbstractFrameBinding {

    public long mDirtyFlags = -1L;

    public EntityMapContainerBinding(androidx.databinding.b_2 bindingComponent, View root) {
        // Count 1 covers only the root. The null id map means no child views are looked up.
        this(bindingComponent, root, ViewDataBinding.S0(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private EntityMapContainerBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        Q0();
    }

    @Override
    public final boolean O0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Q0() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        T0();
    }

    @Override
    public final void K0() {
        // There is nothing to bind, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
