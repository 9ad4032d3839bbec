/*
 * Two mapped views, a save button and a text below it, are wired to ClickCallback instances that
 * come back through onClick with ids 1 and 2. Each setter stores its value, raises its dirty bit
 * under the lock and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose bits are set. A click goes to whatever status is held at that
 * moment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;

import app.profile.edit.ProfileView;
import callback.ClickCallback;
import rs.pelveno.app.BR;

/**
 * Binding of buttons_action_layout: the action button shows the label and saves, the text below it
 * shows the hint and cancels. Dirty bits: 1 hint, 2 label, 4 status, 8 full rebind.
 */
public final class ButtonsActionLayoutBinding extends ButtonBaseBinding implements ClickCallback.ClickHandler {
    /**
     * Created with id 1, which onClick treats as save; it is attached on a full pass.
     */
    public final ClickCallback actionClickCallback;
    /**
     * Created with id 2, routed to status.onClose.
     */
    public final ClickCallback cancelClickCallback;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to the full-pass bit
     * 8.
     */
    public long mDirtyFlags = -1L;

    public ButtonsActionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ButtonsActionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the button and 2 the text. The root needs no field, so only its
        // tag is cleared.
        super(bindingComponent, root, (Button) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        actionClickCallback = new ClickCallback(this, 1);
        cancelClickCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHint(String newHint) {
        this.hint = newHint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        requestRebind();
    }

    @Override
    public void setLabel(String newLabel) {
        this.label = newLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        requestRebind();
    }

    /**
     * The status is read only when a click arrives, so its bit needs no view update.
     */
    @Override
    public void setStatus(ProfileView status) {
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set once per full pass. They read status at click time, so label or hint
        // changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionClickCallback);
            this.titleView.setOnClickListener(cancelClickCallback);
        }
        // 0xa is label (2) or full pass (8). For example, setLabel alone gives 2 & 0xa = 2, so
        // only the button text changes.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, label);
        }
        // 0x9 is hint (1) or full pass (8).
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, hint);
        }
    }

    // 1 is the action button (save), 2 the text below it (cancel); nothing happens without a status.
    @Override
    public void onClick(int sourceId) {
        ProfileView status = this.status;
        if (status == null) {
            return;
        }
        // Any id other than 1 is treated as cancel.
        if (sourceId == 1) {
            status.onSaveClick();
        } else {
            status.onClose();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, telling the caller the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((String) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.status == variableId) {
            setStatus((ProfileView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
