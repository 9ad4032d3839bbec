/*
 * Abstract binding for a form with a button, a text input, a progress bar and a message view. The
 * constructor stores the four views and observes no local fields. The static inflate method
 * inflates the fragment_reset_password_forgot_email layout through the default binding component
 * and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

public abstract class FormBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    public final Button mButton;
    public final EditText mInput;
    public final ProgressBar mProgress;
    public final TextView mMessage;

    public FormBaseBinding(Object bindingComponent, View root,
                      Button button, EditText input,
                      ProgressBar progress, TextView message) {
        super(bindingComponent, root, 0);

        this.mButton = button;
        this.mInput = input;
        this.mProgress = progress;
        this.mMessage = message;
    }

    /**
     * The cast holds only if the binding generated for that layout extends this class. Otherwise
     * it throws ClassCastException.
     */
    public static FormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FormBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_forgot_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
