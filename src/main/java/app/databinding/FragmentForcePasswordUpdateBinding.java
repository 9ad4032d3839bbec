/*
 * Binds the forced password update screen, which embeds a profile_change_password layout as a
 * nested binding. The constructor maps eleven slots, registers the nested binding with this one
 * and creates two click callbacks. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to the nested binding, so both rebind together. Clicks on the button and the message
 * view come back through onClick and go to the current ForcePasswordView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.validation.ForcePasswordView;
import app.callbacks.ActionCallback;
import callback.ClickCallback;
import rs.pelveno.app.BR;

public final class FragmentForcePasswordUpdateBinding extends ProgressBaseBinding implements ClickCallback.ClickHandler {

    public final ClickCallback buttonClickCallback;
    public final ClickCallback messageClickCallback;
    /**
     * Bit 4 marks a new view model and bit 8 a full invalidation.
     */
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = layouts;
        // The include inside slot 0 is placed in slot 3 of the bindings array and inflated from
        // profile_change_password.
        layouts.setIncludes(0, new String[]{"profile_change_password"}, new int[]{3}, new int[]{R.layout.profile_change_password});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 4 to 10 are found by view id; slots 0 to 3 come from binding tags and the include.
        sparseIntArray.put(R.id.imageView, 4);
        sparseIntArray.put(R.id.guideline, 5);
        sparseIntArray.put(R.id.text_title, 6);
        sparseIntArray.put(R.id.guideline3, 7);
        sparseIntArray.put(R.id.guideline4, 8);
        sparseIntArray.put(R.id.guideline5, 9);
        sparseIntArray.put(R.id.progressBar, 10);
    }

    public FragmentForcePasswordUpdateBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewIds));
    }

    private FragmentForcePasswordUpdateBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (ProfileChangePasswordBinding) bindings[3], (ConstraintLayout) bindings[0], (ProgressBar) bindings[10], (TextView) bindings[2]);
        ViewDataBinding includedBinding;
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        includedBinding = this.inclusion;
        if (includedBinding != null) {
            // Registers the nested binding as contained, so its rebind requests are routed through
            // this binding.
            setContainedBinding(includedBinding);
        }
        this.layout.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 select the branch taken in onClick.
        this.buttonClickCallback = new ClickCallback(this, 1);
        this.messageClickCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners attach only on a full invalidation; a new view model alone changes no view
        // because onClick reads it at click time.
        if ((flags & 8) != 0) {
            this.button.setOnClickListener(this.buttonClickCallback);
            this.messageView.setOnClickListener(this.messageClickCallback);
        }
        // Runs the nested binding's pending work on every pass, whatever the local flags.
        executeBindingsOn(this.inclusion);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout also counts as pending here.
        if (this.inclusion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the nested binding too keeps the embedded form in step after a full
        // refresh.
        this.inclusion.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(ForcePasswordView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }


    // Handles clicks on the button (1) and the message view (2)
    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            ForcePasswordView forcePasswordView = this.viewModel;
            if (forcePasswordView != null) {
                forcePasswordView.onConfirmClick();
            }
        } else if (sourceId == 2) {
            ActionCallback actionCallback = this.viewModel;
            // The view model also serves as an ActionCallback; closing is a no-op while it is
            // null.
            if (actionCallback != null) {
                actionCallback.onClose();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ForcePasswordView) variable);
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
