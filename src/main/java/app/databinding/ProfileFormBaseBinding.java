package app.databinding;

import android.view.View;

/**
 * Base for the profile form with a spinner and first and last name fields. Subclasses bind the
 * user to these.
 */
public abstract class ProfileFormBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Spinner spinner;
    public final android.widget.EditText firstNameField;
    public final android.widget.EditText lastNameField;
    public rs.pelveno.app.login.models.User user;

    public ProfileFormBaseBinding(Object bindingComponent, View root, android.widget.Spinner Spinner, android.widget.EditText FirstNameField, android.widget.EditText LastNameField) {
        super(bindingComponent, root, 0);
        this.spinner = Spinner;
        this.firstNameField = FirstNameField;
        this.lastNameField = LastNameField;
    }
    public abstract void setUser(rs.pelveno.app.login.models.User User);
}
