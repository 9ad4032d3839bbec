/*
 * Pushes five profile variables into three included bindings. Each setter stores its value, sets
 * its own dirty bit and requests a rebind; executeBindings later reads and clears the bits under
 * the lock and forwards only the changed values. The user is unpacked into its member's expire
 * date and remaining count before it reaches the profile header. The included bindings are
 * executed only after all forwarding, in the order title header, profile header, main items, so
 * they pick up the new values in the same pass. invalidateAll sets the full-pass bit and also
 * invalidates all three children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.Member;
import rs.pelveno.app.login.models.User;
import rs.pelveno.app.BR;

public final class ProfileMainBindingImpl extends ProfileMainBinding  {

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    String name;
    String title;
    String subtitle;
    ProfileView status;
    // Bits: 8 name, 16 user, 32 title, 64 status, 128 subtitle, 512 full pass from invalidateAll.
    User user = null;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    name = this.mName;
    user = this.mUser;
    title = this.mTitle;
    status = this.mStatus;
    subtitle = this.mSubtitle;
    Member member;
    String expireDate = null;
    Integer remaining;
    // 528 = 16 | 512. A null user or null member leaves expireDate and remaining null.
    if ((dirtyFlags & 528) != 0) {

      if (user != null) {
        // read user.member
        member = user.getMember();
      } else {
        member = null;
      }

      if (member != null) {
        // read user.member.expireDate

          expireDate = member.getExpireDate();

        // read user.member.remaining

          remaining = member.getRemaining();
      } else {
      remaining = null;
      }
    } else {
    remaining = null;
    }
    // Each mask pairs one variable's bit with 512, so a full pass pushes every value. For example,
    // after only setStatus, dirtyFlags is 64 and 576 & 64 = 64, so the three presenter and state
    // calls run while the title, user, subtitle and name branches each test 0.
    long statusFlags = 576 & dirtyFlags;
    long subtitleFlags = 640 & dirtyFlags;
    if ((dirtyFlags & 544) != 0) {
      profileHeader.setFirstName(title);
    }
    if ((dirtyFlags & 528) != 0) {
      profileHeader.setLastName(expireDate);
      profileHeader.setAge(remaining);
      profileHeader.setUser(user);
    }
    if (subtitleFlags != 0) {
      profileHeader.setEmail(subtitle);
    }
    if ((dirtyFlags & 520) != 0) {
      profileHeader.setPhone(name);
    }
    if (statusFlags != 0) {
      profileHeader.setPresenter(status);
            mainItems.setPresenter(status);
            titleHeader.setState(status);
    }
    // The title header's title comes from a string resource and no setter changes it, so it is set
    // only on a full pass.
    if ((512 & dirtyFlags) != 0) {
      titleHeader.setTitle(getRoot().getResources().getString(com.upgroup.upfit.R.string.profile_title));
    }

    executeBindingsOn(titleHeader);
    executeBindingsOn(profileHeader);
    executeBindingsOn(mainItems);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked as well, so a change set directly on a child still counts
    // as pending here.
    if (this.titleHeader.hasPendingBindings()) {
      return true;
    }
    if (this.profileHeader.hasPendingBindings()) {
      return true;
    }
    if (this.mainItems.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 512 replaces any earlier bits, which is enough because every mask in
      // executeBindings includes 512.
      mDirtyFlags = 512L;
    }
    this.titleHeader.invalidateAll();
        this.profileHeader.invalidateAll();
        this.mainItems.invalidateAll();
        
    requestRebind();
  }



  @Override
  public final void setTitle(String title) {


    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 32;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public final void setUser(User user) {


    this.mUser = user;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(String subtitle) {


    this.mSubtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 128;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }


  @Override
  public final void setName(String name) {


    this.mName = name;
    synchronized (this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public final void setStatus(ProfileView status) {


    this.mStatus = status;
    synchronized (this) {
      mDirtyFlags |= 64;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }



  // dirty flag
  public long mDirtyFlags = -1L;




  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The first setIncludes argument is the index of the parent view. Index 0 (the LinearLayout)
    // holds the title header in slot 2, and index 1 (the ConstraintLayout) holds the profile
    // header and main items in slots 3 and 4.
    includes.setIncludes(0, new String[] {"profile_title_header"}, new int[] { 2 }, new int[] { com.upgroup.upfit.R.layout.profile_title_header });
    includes.setIncludes(1, new String[] {"profile_header", "profile_main_items_layout"}, new int[] { 3, 4 }, new int[] { com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.profile_main_items_layout });
  }
  public ProfileMainBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, null));
  }

  // the views are mapped once and handed to the superclass from here
  private ProfileMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 2 becomes titleHeader, 3 profileHeader, 4 mainItems.
    super(component, view, (ProfileBinding) bindings[3], (RatingBinding) bindings[4], (ToolbarBaseBinding) bindings[2]);


    ((LinearLayout) bindings[0]).setTag(null);

    ((ConstraintLayout) bindings[1]).setTag(null);

    // Registers each included binding as contained by this one; the null checks skip any include
    // the mapping did not produce.
    if (this.profileHeader != null) {
      setContainedBinding(this.profileHeader);
    }

    if (this.mainItems != null) {
      setContainedBinding(this.mainItems);
    }

    if (this.titleHeader != null) {
      setContainedBinding(this.titleHeader);
    }


    // Stores this binding on the root view under the dataBinding id so it can be retrieved from
    // the view later.
    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each branch casts the value to its setter's type, so a value of the wrong type throws
    // ClassCastException; an unknown id returns false and changes nothing.
    if (BR.name == variableId) {
      setName((String) variable);
    } else if (BR.user == variableId) {
      setUser((User) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.status == variableId) {
      setStatus((ProfileView) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
