/*
 * Abstract binding for a profile screen built from three included bindings (profile header, main
 * items, title header) and five variables: status, title, user, subtitle and name. Each variable
 * has an abstract setter for the subclass to implement and a getter that returns the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

public abstract class ProfileMainBinding extends ViewDataBinding {
  public static final int NONE;

  public ProfileView mStatus;

  public String mTitle;

  public User mUser;

  public String mSubtitle;

  public String mName;

  static {
    NONE = 0;
  }

  public ProfileMainBinding(Object _bindingComponent, View _root,
      ProfileBinding profileHeader, RatingBinding mainItems, ToolbarBaseBinding titleHeader) {
    // Passes 3 to ViewDataBinding as its local field count.
    super(_bindingComponent, _root, 3);
    this.profileHeader = profileHeader;
    this.mainItems = mainItems;
    this.titleHeader = titleHeader;
  }

  public abstract void setStatus(ProfileView status);

  public abstract void setTitle(String title);

  public abstract void setUser(User user);

  public abstract void setSubtitle(String subtitle);

  public abstract void setName(String name);

  public ProfileView getStatus() {
    return mStatus;
  }

  public String getTitle() {
    return mTitle;
  }

  public User getUser() {
    return mUser;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public String getName() {
    return mName;
  }

  public final ProfileBinding profileHeader;

  public final RatingBinding mainItems;

  public final ToolbarBaseBinding titleHeader;
}
