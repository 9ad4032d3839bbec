package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

/**
 * Dirty bits: 0x1 secondText, 0x2 firstText, 0x4 full rebind.
 */
public final class TextCardBinding extends SubtitleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline19, 3);
        sViewsWithIds.put(R.id.cardView3, 4);
        sViewsWithIds.put(R.id.imageView11, 5);
    }

    public TextCardBinding(DataBindingComponent bindingComponent, View root) {
        // 6 covers binding indices 0 to 5. Indices 3 to 5 come from sViewsWithIds and get no
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.rootLayout.setTag(null);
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
                // Assigns rather than ORs, so the next executeBindings rewrites both labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setFirstText(String firstText) {
        this.firstText = firstText;
        // The value is stored before its bit is marked, so executeBindings never sees the bit without the
        // value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public final void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String secondText = this.secondText;
        java.lang.String firstText = this.firstText;

        // 0x5 is the secondText bit 0x1 plus the full-rebind bit 0x4. A null text is passed to
        // setText as is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.secondText == variableId) {
            setSecondText((String) variable);
        } else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
