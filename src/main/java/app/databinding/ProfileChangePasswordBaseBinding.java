package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import rs.pelveno.app.login.models.User;

/**
 * Abstract binding with three input fields (new password, its confirmation and the old password)
 * and one bindable value, the user, supplied through setUser.
 */
public abstract class ProfileChangePasswordBaseBinding extends ViewDataBinding {

  public ProfileChangePasswordBaseBinding(Object _bindingComponent, View _root,
                                  EditText firstField,
      EditText secondField, EditText thirdField) {
    super(_bindingComponent, _root, 0);
    this.newPassword = firstField;
    this.newPasswordConfirm = secondField;
    this.oldPassword = thirdField;
  }

  public abstract void setUser(User user);

  public final EditText newPassword;

  public final EditText newPasswordConfirm;

  public final EditText oldPassword;
}
