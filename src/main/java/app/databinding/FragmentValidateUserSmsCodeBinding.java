/*
 * Binds the SMS code verification screen: the constructor maps thirteen view slots, clears binding
 * tags and creates three click callbacks with ids 1 to 3. invalidateAll sets the full-invalidation
 * bit, and executeBindings then attaches the callbacks to the submit button, description and
 * title. Each click returns through onClick, which dispatches on the id to the current
 * ValidateSmsCodeView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.validation.ValidateSmsCodeView;
import app.callbacks.ActionCallback;
import callback.ClickCallback;
import rs.pelveno.app.BR;

public final class FragmentValidateUserSmsCodeBinding extends SmsVerificationBinding implements ClickCallback.ClickHandler {

    public final ClickCallback descriptionClickCallback;
    public final ClickCallback submitClickCallback;
    public final ClickCallback titleClickCallback;
    /**
     * Bit 2 marks a new view model and bit 4 a full invalidation.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 4 to 12 are found by view id, including the code input in slot 8 and the progress
        // bar in slot 12; slots 0 to 3 come from binding tags.
        sparseIntArray.put(R.id.imageView, 4);
        sparseIntArray.put(R.id.guideline, 5);
        sparseIntArray.put(R.id.text_title, 6);
        sparseIntArray.put(R.id.textView26, 7);
        sparseIntArray.put(R.id.edit_text_profile_sms_code_validation, 8);
        sparseIntArray.put(R.id.guideline3, 9);
        sparseIntArray.put(R.id.guideline4, 10);
        sparseIntArray.put(R.id.guideline5, 11);
        sparseIntArray.put(R.id.progressBar, 12);
    }

    public FragmentValidateUserSmsCodeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewIds));
    }

    private FragmentValidateUserSmsCodeBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (EditText) bindings[8], (ProgressBar) bindings[12], (TextView) bindings[3], (TextView) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.submitButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids passed here select the branch taken in onClick.
        this.descriptionClickCallback = new ClickCallback(this, 2);
        this.submitClickCallback = new ClickCallback(this, 1);
        this.titleClickCallback = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation attaches listeners; setViewModel sets bit 2, which no branch
        // here tests, since onClick reads the view model at click time.
        if ((flags & 4) != 0) {
            this.titleText.setOnClickListener(this.titleClickCallback);
            this.descriptionText.setOnClickListener(this.descriptionClickCallback);
            this.submitButton.setOnClickListener(this.submitClickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ValidateSmsCodeView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }


    // Handles clicks on the submit button (1), the description (2) and the title (3)
    @Override
    public final void onClick(int sourceId) {
        // Example: tapping the submit button delivers id 1 and calls submitCode; a null view model
        // turns any of the three clicks into a no-op.
        if (sourceId == 1) {
            ValidateSmsCodeView smsCodeView = this.viewModel;
            if (smsCodeView != null) {
                smsCodeView.submitCode();
            }
        } else if (sourceId == 2) {
            ValidateSmsCodeView smsCodeView = this.viewModel;
            if (smsCodeView != null) {
                smsCodeView.postSmsCode();
            }
        } else if (sourceId == 3) {
            // ValidateSmsCodeView is assignable to ActionCallback, whose popBackStack the title
            // click uses.
            ActionCallback actionCallback = this.viewModel;
            if (actionCallback != null) {
                actionCallback.popBackStack();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ValidateSmsCodeView) variable);
            return true;
        }
        // Other variable ids are refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
