/*
 * Declares the bindings of the profile password-change screen: four included bindings, a progress
 * bar and the status, label and user values. Subclass setters write mStatus, mLabel and mUser and
 * push them into the includes; the getters here only return the stored values. inflate builds the
 * binding for the screen's layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

/**
 * Abstract binding for the profile edit screen: four included bindings, a progress bar and three
 * bindable values that the subclass pushes into the includes.
 */
public abstract class FragmentChangePasswordProfileBinding extends ViewDataBinding {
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
  public FragmentChangePasswordProfileBinding(Object _bindingComponent, View _root,
      ProfileChangePasswordBaseBinding changePasswordForm, ButtonBaseBinding changePasswordButtons,
      ProfileBinding changePasswordHeader, ToolbarBaseBinding titleHeader, ProgressBar progressBar) {
    // Passes 4 to ViewDataBinding as the count of local observable fields.
    super(_bindingComponent, _root, 4);
    this.changePasswordForm = changePasswordForm;
    this.changePasswordButtons = changePasswordButtons;
    this.changePasswordHeader = changePasswordHeader;
    this.titleHeader = titleHeader;
    this.progressBar = progressBar;
  }

  public abstract void setStatus(ProfileView status);

  public abstract void setLabel(String label);

  public abstract void setUser(User user);

  /**
   * Returns the value last stored by setStatus, or null before the first call.
   */
  public ProfileView getStatus() {
    return mStatus;
  }

  public String getLabel() {
    return mLabel;
  }

  public User getUser() {
    return mUser;
  }

  public static FragmentChangePasswordProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_change_password_profile through the shared helper. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentChangePasswordProfileBinding>inflateInternal(inflater, R.layout.fragment_change_password_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although declared below the constructor, these final fields are each assigned exactly once in
   * it.
   */
  public final ProfileChangePasswordBaseBinding changePasswordForm;

  public final ButtonBaseBinding changePasswordButtons;

  public final ProfileBinding changePasswordHeader;

  public final ToolbarBaseBinding titleHeader;

  public final ProgressBar progressBar;
}
