package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import rs.pelveno.app.login.models.User;

/**
 * Abstract binding with three input fields and one bindable value, the user, supplied through
 * setUser.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

  public ProfileHeaderBinding2(Object _bindingComponent, View _root,
                                  EditText firstField,
      EditText secondField, EditText thirdField) {
    super(0, _root, _bindingComponent);
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
  }

  public abstract void setUser(User user);

  public final EditText firstField;

  public final EditText secondField;

  public final EditText thirdField;
}
