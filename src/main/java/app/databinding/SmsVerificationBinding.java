/*
 * Abstract binding for the SMS code verification layout: it holds the code input, progress bar,
 * title, description and submit button, declares setViewModel, and offers inflate to create the
 * binding from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.validation.ValidateSmsCodeView;

public abstract class SmsVerificationBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Set by the subclass's setViewModel; its click handlers read it when a click occurs.
     */
    public ValidateSmsCodeView viewModel;
    public final EditText smsCodeInput;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button submitButton;

    public abstract void setViewModel(ValidateSmsCodeView viewModel);


    public static SmsVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_validate_user_sms_code_ with the default binding component; the data
        // binding mapper chooses the concrete subclass returned for that layout.
        return ViewDataBinding.<SmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_validate_user_sms_code_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SmsVerificationBinding(Object bindingComponent, View root, EditText smsCodeInput, ProgressBar progressBar, TextView titleText, TextView descriptionText, Button submitButton) {
        super(bindingComponent, root, 0);
        this.smsCodeInput = smsCodeInput;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.submitButton = submitButton;
    }
}
