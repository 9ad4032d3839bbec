/*
 * Provides the concrete binding for a reset-password contact screen. inflate builds it from its
 * layout, the constructor maps the inflated views into a fixed slot array and passes four of them
 * to LoadingButtonBinding, and invalidateAll schedules a bind. Since there are no variables,
 * hasPendingBindings depends only on dirtyFlags, and setVariable rejects every id.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.upgroup.upfit.R;

/**
 * Binds a layout with no variables: it only maps views into LoadingButtonBinding, so the only
 * dirty bit is 0x1 and executeBindings applies nothing.
 */
public final class ResetPasswordBinding extends LoadingButtonBinding {

    /**
     * Gives each listed view id a fixed slot from 1 to 11. The constructor reads views back from
     * the mapBindings array by these numbers.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imageView, 1);
        VIEW_IDS.put(R.id.guideline, 2);
        VIEW_IDS.put(R.id.text_title, 3);
        VIEW_IDS.put(R.id.guideline2, 4);
        VIEW_IDS.put(R.id.contact_phone, 5);
        VIEW_IDS.put(R.id.guideline3, 6);
        VIEW_IDS.put(R.id.guideline4, 7);
        VIEW_IDS.put(R.id.button_back, 8);
        VIEW_IDS.put(R.id.guideline5, 9);
        VIEW_IDS.put(R.id.text_reset_password_give_up, 10);
        VIEW_IDS.put(R.id.progressBar, 11);
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_reset_password_call_contact_center with the default binding
        // component. The generic call returns the binding typed as this class.
        return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password_call_contact_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets 12 slots: slot 0 is the root and 1 to 11 follow the VIEW_IDS values, so the
        // casts below depend on those numbers staying aligned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 5, 11 and 10 (button_back, contact_phone, progressBar and
        // text_reset_password_give_up) fill the parent's button, two texts and progress bar, in
        // the parent constructor's parameter order.
        super(bindingComponent, root, (Button) bindings[8]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[10]
            );
        // These views are cast into locals only and are not kept on the binding.
        final Guideline guideline = (Guideline) bindings[2];
        final Guideline guideline2 = (Guideline) bindings[4];
        final Guideline guideline3 = (Guideline) bindings[6];
        final Guideline guideline4 = (Guideline) bindings[7];
        final Guideline guideline5 = (Guideline) bindings[9];
        final ImageView imageView = (ImageView) bindings[1];
        final TextView textTitle = (TextView) bindings[3];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        // Tags the root so DataBindingUtil can later find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        // Only clears the flags under the lock. No variables or expressions exist to apply.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
