/*
 * Abstract binding that holds the views of a login form: a submit button, two checkboxes, email
 * and password inputs, the root ConstraintLayout and two progress bars. It declares no binding
 * variables and passes a local field count of zero, so subclasses only hand their views to the
 * constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBaseBinding extends ViewDataBinding {

    public final Button mSubmitButton;
    public final CheckBox checkBoxPp;
    public final CheckBox checkBoxTerms;
    public final EditText mEmailInput;
    public final EditText mPasswordInput;
    public final ConstraintLayout loginActivityRoot;
    public final ProgressBar progressBar;
    public final ProgressBar termsProgressBar;

    /**
     * Views are stored by position, so subclasses must pass them in this order.
     */
    public LoginFormBaseBinding(Object bindingComponent, View root,
                      Button submitButton, CheckBox checkBoxPp, CheckBox checkBoxTerms,
                      EditText emailInput, EditText passwordInput, ConstraintLayout loginActivityRoot,
                      ProgressBar progressBar, ProgressBar termsProgressBar) {
        // Zero means the base observes no observable fields for this form.
        super(bindingComponent, root, 0);

        this.mSubmitButton = submitButton;
        this.checkBoxPp = checkBoxPp;
        this.checkBoxTerms = checkBoxTerms;
        this.mEmailInput = emailInput;
        this.mPasswordInput = passwordInput;
        this.loginActivityRoot = loginActivityRoot;
        this.progressBar = progressBar;
        this.termsProgressBar = termsProgressBar;
    }
}
