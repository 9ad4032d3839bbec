/*
 * Abstract binding for a change-password layout that declares no bindable variables. Its submit
 * button, input field, progress bar, title view and message view are handed in by a concrete
 * subclass through the constructor and kept as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ChangePasswordBinding(Object _bindingComponent, View _root,
      Button submitButton, EditText inputField, ProgressBar progressBar, TextView titleView,
      TextView messageView) {
    // The 0 is the local field count given to ViewDataBinding, so no observable fields are tracked
    // for this layout.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public final Button submitButton;

  public final EditText inputField;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView messageView;
}
