package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Holds only the spinner. The layout declares no variables, so the only dirty bit is 0x1, the full
 * rebind.
 */
public final class LanguageSpinnerBinding extends SpinnerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_choose_language, 1);
        sViewsWithIds.put(R.id.language_spinner, 2);
    }

    public LanguageSpinnerBinding(androidx.databinding.b_2 bindingComponent, View root) {
        // 3 covers the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.S0(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private LanguageSpinnerBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (Spinner) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
