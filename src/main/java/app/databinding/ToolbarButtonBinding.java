/*
 * Binds a toolbar with a back button, a title and a background color. Setters store the index,
 * state or title, set one dirtyFlags bit and request a rebind. executeBindings clears the flags
 * under the lock, then updates the background from the index and the title text, and attaches the
 * back button listener on a full rebind. A back-button click reaches onClick, which calls onClose
 * on the current state.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

public final class ToolbarButtonBinding extends app.databinding.ToolbarBaseBinding implements callback.ClickCallback.ClickHandler {

    public final androidx.constraintlayout.widget.ConstraintLayout root_;
    public final callback.ClickCallback clickCallback;

    public ToolbarButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ToolbarButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mBackButton.setTag(null);
        this.root_ = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root_.setTag(null);
        this.mTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built after the views are mapped and before invalidateAll, so the first pass can attach
        // it; it is given source id 1, which onClick does not read.
        clickCallback = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.Integer indexValue = this.mIndex;
        java.lang.String titleValue = this.mTitle;
        int backgroundColor = 0;
        // Bits are 0x1 state, 0x2 index, 0x4 title and 0x8 full rebind, so the index mask 0xa
        // fires on index changes and on full rebinds.
        final long indexFlags = (dirtyFlags & 0xaL);
        int indexUnboxed;
        boolean indexZero;

        if ((indexFlags) != 0) {
            // A null index counts as 0.
            indexUnboxed = indexValue == null ? 0 : indexValue;
            // a zero index falls back to the transparent color
            indexZero = indexUnboxed == 0;

            if (indexFlags != 0) {
                if (indexZero) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            indexUnboxed = 0;
            indexZero = false;
        }
        final long titleFlags = (dirtyFlags & 0xcL);
        final long backgroundDirtyFlags = (dirtyFlags & 0xaL);
        if (backgroundDirtyFlags != 0) {
            // The index is used directly as a color int. For example, setIndex(0xFF000000) gives
            // an opaque black background, while 0 or null gives the transparent color resource.
            backgroundColor = indexZero
                    ? ViewDataBinding.getColorFromResource(this.root_, R.color.transparent)
                    : indexUnboxed;
        }
        final long fullRebindFlags = (dirtyFlags & 0x8L);

        // The listener never changes, so it is attached only on a full rebind.
        if ((fullRebindFlags) != 0) {
            this.mBackButton.setOnClickListener(clickCallback);
        }
        if ((backgroundDirtyFlags) != 0) {
            this.root_.setBackground(new ColorDrawable(backgroundColor));
        }
        // The title mask 0xc is the title bit plus the full-rebind bit.
        if ((titleFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, titleValue);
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
                // Only the full-rebind bit is needed, because every mask above includes 0x8.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setIndex(java.lang.Integer index) {
        this.mIndex = index;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        requestRebind();
    }

    @Override
    public final void setState(app.callbacks.ActionCallback state) {
        this.mState = state;
        synchronized(this) {
            // No binding step reads the state bit; onClick reads mState at click time, so a new
            // state takes effect on the next click without a rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public final void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        final app.callbacks.ActionCallback stateValue = this.mState;
        final boolean stateNotNull = (stateValue) != (null);
        // With no state set, a click does nothing.
        if (stateNotNull) {
            stateValue.onClose();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.state == variableId) {
            setState((app.callbacks.ActionCallback) variable);
        } else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
