/*
 * Declares the three password EditText fields that a concrete binding fills in, and leaves setUser
 * to that subclass, so screens can hold either type.
 */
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
                                  EditText newPassword,
      EditText newPasswordConfirm, EditText oldPassword) {
    // The 0 passed on is the count of observable fields, so the binding never watches any field
    // for changes.
    super(_bindingComponent, _root, 0);
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.oldPassword = oldPassword;
  }

  public abstract void setUser(User user);

  public final EditText newPassword;

  public final EditText newPasswordConfirm;

  public final EditText oldPassword;
}
