/*
 * Declares an abstract binding for the phone-number validation screen. It holds the prefix
 * spinner, number field, progress bar, label and action button, with a ValidatePhoneView view
 * model that subclasses bind through setViewModel. The static inflate method builds the
 * fragment_validate_user_phone_number_ layout and returns its binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.validation.ValidatePhoneView;

public abstract class PhoneBaseBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public final Button actionButton;

    public final Spinner codePrefixSpinner;

    public final TextView label;

    public final EditText phoneNumberEditText;

    public final ProgressBar progressBar;

    public ValidatePhoneView viewModel;



    public PhoneBaseBinding(Object bindingComponent, View root, Spinner codePrefixSpinner, EditText phoneNumberEditText, ProgressBar progressBar, TextView label, Button actionButton)
    {
        // The 0 means no observed local fields, so only setViewModel and clicks drive updates.
        super(bindingComponent, root, 0);

        this.codePrefixSpinner = codePrefixSpinner;
        this.phoneNumberEditText = phoneNumberEditText;
        this.progressBar = progressBar;
        this.label = label;
        this.actionButton = actionButton;
    }


    public abstract void setViewModel(ValidatePhoneView newViewModel);

    public static PhoneBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the library's default binding component, so no custom component is supplied when
        // inflating.
        return ViewDataBinding.<PhoneBaseBinding>inflateInternal(inflater, R.layout.fragment_validate_user_phone_number_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
