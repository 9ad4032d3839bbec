/*
 * Binds the forgot-email screen of the reset flow. It hands the reset button, the edit text in
 * slot 6, the progress bar and the give-up text to FormBaseBinding. The constructor maps thirteen
 * slots through viewIds, tags the root with this binding and calls invalidateAll. Each later pass
 * only clears dirtyFlags, because the binding has no variables and observes no fields, so nothing
 * else ever sets a bit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.upgroup.upfit.R;

/**
 * Form binding with no variables. It only hands the found views to the base class, so
 * executeBindings just clears its flags.
 */
public final class FragmentResetPasswordForgotEmailBinding extends app.databinding.FormBaseBinding  {

    /**
     * This map goes from view id to bindings slot. The image, title, guidelines and textView25 get
     * slots too, though none of them is passed on.
     */
    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.imageView, 1);
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.text_title, 3);
        viewIds.put(R.id.guideline2, 4);
        viewIds.put(R.id.textView25, 5);
        viewIds.put(R.id.edit_text_reset_pw_card_number, 6);
        viewIds.put(R.id.guideline3, 7);
        viewIds.put(R.id.guideline4, 8);
        viewIds.put(R.id.button_reset_password, 9);
        viewIds.put(R.id.guideline5, 10);
        viewIds.put(R.id.text_reset_password_give_up, 11);
        viewIds.put(R.id.progressBar, 12);
    }

    public static FragmentResetPasswordForgotEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the declared result, so the binding created for this
        // layout must be this class.
        return inflateInternal(inflater, R.layout.fragment_reset_password_forgot_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentResetPasswordForgotEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 to 12 come from viewIds. The casts below pick slots 9,
        // 6, 12 and 11 by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }
    private FragmentResetPasswordForgotEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag lets later lookups of the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock that invalidateAll and executeBindings write
            // under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks work as pending, so hasPendingBindings reports true until the
                // next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
