package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

/**
 * Abstract binding for the profile edit screen: four included bindings, a progress bar and three
 * bindable values that the subclass pushes into the includes.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {
  public static final int NONE;

  public ProfileView mStatus;

  public String mLabel;

  public User mUser;

  static {
    NONE = 0;
  }

  /**
   * Argument order differs from the layout slot order; the subclass picks each include from its
   * own slot.
   */
  public ProfileEditBinding2(Object _bindingComponent, View _root,
      ProfileHeaderBinding2 formBinding, ButtonBaseBinding changePasswordBinding,
      ProfileBinding headerBinding, ToolbarBaseBinding actionsBinding, ProgressBar progressBar) {
    super(4, _root, _bindingComponent);
    this.formBinding = formBinding;
    this.changePasswordBinding = changePasswordBinding;
    this.headerBinding = headerBinding;
    this.actionsBinding = actionsBinding;
    this.progressBar = progressBar;
  }

  public abstract void setStatus(ProfileView status);

  public abstract void setLabel(String label);

  public abstract void setUser(User user);

  public final ProfileHeaderBinding2 formBinding;

  public final ButtonBaseBinding changePasswordBinding;

  public final ProfileBinding headerBinding;

  public final ToolbarBaseBinding actionsBinding;

  public final ProgressBar progressBar;
}
