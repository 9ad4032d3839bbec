/*
 * Binds the confirm-email screen of the reset flow. The constructor finds all views once through
 * mapBindings and passes the reset button, the two email texts, the progress bar and the give-up
 * text to ButtonProgressBinding. After construction, the binding only tracks whether its single
 * pending pass has run. No variables or observed fields exist, so the setVariable and
 * onFieldChange calls always return false and nothing else schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * A static layout with no variables. invalidateAll sets bit 1 and executeBindings only clears it.
 * The 13 slots are the root at 0 plus the twelve ids listed below.
 */
public final class FragmentResetPasswordConfirmEmailBinding extends ButtonProgressBinding {

    /**
     * This map goes from view id to slot index in the bindings array. A view whose id is missing
     * here gets no slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.email_masked, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.button_reset_password, 8);
        sViewsWithIds.put(R.id.dont_recognize_email, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.text_reset_password_give_up, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    /**
     * The field holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public static FragmentResetPasswordConfirmEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the return type; it assumes the binding created for
        // this layout is this class.
        return ViewDataBinding.<FragmentResetPasswordConfirmEmailBinding>inflateInternal(inflater, R.layout.fragment_reset_password_confirm_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentResetPasswordConfirmEmailBinding(DataBindingComponent bindingComponent, View root) {
        // The null is the includes argument, since this layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentResetPasswordConfirmEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given above: 8 is the reset button, 9 and 5 the
        // two email texts, 12 the progress bar and 11 the give-up text. Moving an id to another
        // slot without changing its cast fails with ClassCastException.
        super(bindingComponent, root, (Button) bindings[8], (TextView) bindings[9], (TextView) bindings[5],
                (ProgressBar) bindings[12], (TextView) bindings[11]);
        // These casts still check the view types at slots 2, 4, 6, 7 and 10, so a layout that puts
        // another widget type under one of these ids fails during construction.
        Guideline guideline = (Guideline) bindings[2];
        Guideline guideline2 = (Guideline) bindings[4];
        Guideline guideline3 = (Guideline) bindings[6];
        Guideline guideline4 = (Guideline) bindings[7];
        Guideline guideline5 = (Guideline) bindings[10];
        ImageView imageView = (ImageView) bindings[1];
        TextView textTitle = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // The tag lets later lookups of the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }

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
