/*
 * Binds the login screen layout, which has no data variables. The constructor maps the layout's
 * views into seventeen slots, hands eight of them to the base, tags the root with this binding and
 * schedules a first pass. After that, executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import com.upgroup.upfit.R;

public final class LoginBinding extends app.databinding.LoginFormBaseBinding  {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so these ids
     * fill slots 1 to 16.
     */
    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.imageView, 1);
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.guideline2, 3);
        viewIds.put(R.id.edit_text_login_email, 4);
        viewIds.put(R.id.edit_text_login_password, 5);
        viewIds.put(R.id.guideline3, 6);
        viewIds.put(R.id.guideline4, 7);
        viewIds.put(R.id.button_login_main_button, 8);
        viewIds.put(R.id.text_view_forgot_password, 9);
        viewIds.put(R.id.guideline5, 10);
        viewIds.put(R.id.frameLayout5, 11);
        viewIds.put(R.id.progressBar, 12);
        viewIds.put(R.id.check_box_terms, 13);
        viewIds.put(R.id.check_box_pp, 14);
        viewIds.put(R.id.terms_progress_bar, 15);
        viewIds.put(R.id.guideline12, 16);
    }

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover the root plus the sixteen ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor; slot 14 is passed before slot 13.
        super(bindingComponent, root, (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
        );
        this.loginActivityRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables or expressions, so a pass only resets the flag.
            this.dirtyFlags = 0L;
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
                // 0x1 is the only flag bit used here, and it stays set until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
