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
     * Parameter names differ from their fields: check goes to the privacy-policy box, password to the
     * terms box, submit to the password input and form to the root layout. Views are
     * stored by position, so subclasses must pass them in this order.
     */
    public LoginFormBaseBinding(Object view, View root,
                      Button button, CheckBox check, CheckBox password,
                      EditText email, EditText submit, ConstraintLayout form,
                      ProgressBar loading, ProgressBar secondaryLoading) {
        super(view, root, 0);

        this.mSubmitButton = button;
        this.checkBoxPp = check;
        this.checkBoxTerms = password;
        this.mEmailInput = email;
        this.mPasswordInput = submit;
        this.loginActivityRoot = form;
        this.progressBar = loading;
        this.termsProgressBar = secondaryLoading;
    }
}
