/*
 * Binds the phone validation screen. Clicks on the action button and the label are routed through
 * two ClickCallback objects into onClick, which calls the bound ValidatePhoneView. The only view
 * work in executeBindings is installing those listeners, which happens when invalidateAll has set
 * bit 4. setViewModel stores the model and sets bit 2, and the model is read at click time.
 * hasPendingBindings depends only on this binding's own flags, since there are no included
 * layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import callback.ClickCallback;
import app.validation.ValidatePhoneView;

public final class PhoneBinding extends PhoneBaseBinding implements ClickCallback.ClickHandler
{
    /**
     * Maps layout ids to slots 3 to 14, while slots 0 to 2 hold the root, the action button and
     * the label.
     */
    public static final SparseIntArray VIEW_IDS;


    public final ClickCallback labelClickListener;

    public final ClickCallback actionButtonClickListener;

    public long dirtyFlags;



    public PhoneBinding(DataBindingComponent component, View root)
    {
        // Fifteen slots cover the root, the two clickable views and the twelve entries in
        // VIEW_IDS, with no includes.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, VIEW_IDS));
    }


    private PhoneBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Slot 9 is the prefix spinner, 10 the number field and 14 the progress bar, per VIEW_IDS.
        // Slot 2 is the label and slot 1 the action button.
        super(component, root, (Spinner) bindings[9], (EditText) bindings[10], (ProgressBar) bindings[14], (TextView) bindings[2], (Button) bindings[1]);

        // invalidateAll immediately replaces this with 4, so the first pass installs the
        // listeners.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings used to find these views.
        this.label.setTag(null);
        this.actionButton.setTag(null);

        // Stores this binding on the root so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);

        // The label's listener carries id 2 and the action button's id 1; onClick switches on
        // these ids.
        labelClickListener = new ClickCallback(this, 2);
        actionButtonClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        final long mask;

        synchronized(this)
        {
            // Taking and zeroing the flags under the setters' lock means a view model set during
            // this pass is not lost.
            mask = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }


        // Only the full-invalidate bit leads to work here, because bit 2 from setViewModel has no
        // view to update.
        if((mask & 4L) != 0L)
        {
            this.label.setOnClickListener(labelClickListener);
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }


    @Override
    public final void onClick(int sourceId)
    {
        final ValidatePhoneView phoneView;
        int viewModelNotNull = 0;
        final ValidatePhoneView viewModel;

        switch(sourceId)
        {
            case 1:
                viewModel = this.viewModel;
                // A click before setViewModel is ignored.
                if(viewModel != null) viewModelNotNull = 1;

                if(viewModelNotNull != 0) {
                    // Id 1 comes from the action button and asks the view model for a pin.
                    viewModel.requestPin();
               }

                break;

            case 2:
                phoneView = this.viewModel;
                if(phoneView != null) viewModelNotNull = 1;

                if(viewModelNotNull != 0) {
                    // Id 2 comes from the label and calls retry on the view model.
                    phoneView.retry();
                }

                break;
        }
    }


    @Override
    public final void setViewModel(ValidatePhoneView value)
    {
        this.viewModel = value;

        synchronized(this) {
            // Bit 2 is never tested in executeBindings, so this update only changes what onClick
            // calls.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }


    static
    {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.imageView, 3);
        VIEW_IDS.put(R.id.guideline, 4);
        VIEW_IDS.put(R.id.text_title, 5);
        VIEW_IDS.put(R.id.text_title2, 6);
        VIEW_IDS.put(R.id.textView26, 7);
        VIEW_IDS.put(R.id.select_area_code_prefix_number, 8);
        VIEW_IDS.put(R.id.code_prefix_spinner, 9);
        VIEW_IDS.put(R.id.edit_text_profile_phone_number_validation, 10);
        VIEW_IDS.put(R.id.guideline3, 11);
        VIEW_IDS.put(R.id.guideline4, 12);
        VIEW_IDS.put(R.id.guideline5, 13);
        VIEW_IDS.put(R.id.progressBar, 14);
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if(BR.viewModel == variableId) {
            setViewModel((ValidatePhoneView) variable);
            return true;
        }

        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
