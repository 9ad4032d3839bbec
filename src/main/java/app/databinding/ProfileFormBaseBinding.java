package app.databinding;

import android.view.View;

/**
 * Base for the profile form with the country code spinner and the e-mail and phone fields.
 * Subclasses bind the user to these.
 */
public abstract class ProfileFormBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Spinner codePrefixSpinner;
    public final android.widget.EditText editTextProfileEmailUpdate;
    public final android.widget.EditText editTextProfilePhoneNumberValidation;
    public rs.pelveno.app.login.models.User user;

    public ProfileFormBaseBinding(Object bindingComponent, View root, android.widget.Spinner codePrefixSpinner, android.widget.EditText editTextProfileEmailUpdate, android.widget.EditText editTextProfilePhoneNumberValidation) {
        super(bindingComponent, root, 0);
        this.codePrefixSpinner = codePrefixSpinner;
        this.editTextProfileEmailUpdate = editTextProfileEmailUpdate;
        this.editTextProfilePhoneNumberValidation = editTextProfilePhoneNumberValidation;
    }
    public abstract void setUser(rs.pelveno.app.login.models.User user);
}
