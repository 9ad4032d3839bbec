/*
 * Binds the reset-password layout. Five of its views go to ChangePasswordBinding and the close
 * button is kept here. The binding has no variables and no observed fields, so the dirty flags
 * only record that one pass is pending. The constructor maps seven slots, tags the root with this
 * binding and calls invalidateAll. The next pass then just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Binding of fragment_reset_password, the first screen of the reset flow. It has no variables; the
 * screen sets its own listeners on the views. Slot 0 is the root, 1 to 6 come from sViewsWithIds.
 */
public final class FragmentResetPasswordBinding extends ChangePasswordBinding {
    /**
     * Each value is a slot index in the bindings array, and each constructor cast reads the slot
     * its id was given here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_close, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_reset_password_message, 3);
        sViewsWithIds.put(R.id.edit_text_reset_password_email, 4);
        sViewsWithIds.put(R.id.button_reset_password, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public final ImageButton closeButton;
    public long mDirtyFlags = -1L;

    public FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots, the root plus six ids, and no included layouts, hence the null
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow ChangePasswordBinding's parameters: reset button from
        // slot 5, email field 4, progress bar 6, title 2 and message 3.
        super(bindingComponent, root, (Button) bindings[5], (EditText) bindings[4], (ProgressBar) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.closeButton = (ImageButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The tag lets later lookups of the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only records that a pass is pending; no view depends on it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock the writers use, so a flag set by invalidateAll
            // on another thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
