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
    String str;
    String str2;
    String str3;
    ProfileView status;
    // Bits: 8 name, 16 user, 32 title, 64 status, 128 subtitle, 512 full pass from invalidateAll.
    User user = null;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    str = this.mName;
    user = this.mUser;
    str2 = this.mTitle;
    status = this.mStatus;
    str3 = this.mSubtitle;
    Member member;
    String expireDate = null;
    Integer age;
    // 528 = 16 | 512. A null user or null member leaves expireDate and age null.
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

          age = member.getRemaining();
      } else {
      age = null;
      }
    } else {
    age = null;
    }
    // 576 = status | pass, 640 = subtitle | pass.
    long j = 576 & dirtyFlags;
    long j2 = 640 & dirtyFlags;
    if ((dirtyFlags & 544) != 0) {
      titleHeader.setFirstName(str2);
    }
    if ((dirtyFlags & 528) != 0) {
      // setLastName receives the member's expire date and setAge its remaining value.
      titleHeader.setLastName(expireDate);
      titleHeader.setAge(age);
      titleHeader.setUser(user);
    }
    if (j2 != 0) {
      titleHeader.setEmail(str3);
    }
    if ((dirtyFlags & 520) != 0) {
      // 520 = name | pass; mName goes to setPhone.
      titleHeader.setPhone(str);
    }
    if (j != 0) {
      // One status object is shared by all three includes.
      titleHeader.setPresenter(status);
            mainItems.setPresenter(status);
            header.setState(status);
    }
    if ((512 & dirtyFlags) != 0) {
      // The title comes from a resource and is set only on the full pass.
      header.setTitle(getRoot().getResources().getString(com.upgroup.upfit.R.string.profile_title));
    }

    // Includes are driven after their values are set.
    executeBindingsOn(header);
    executeBindingsOn(titleHeader);
    executeBindingsOn(mainItems);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work counts here or in any of the three includes.
    if (this.header.hasPendingBindings()) {
      return true;
    }
    if (this.titleHeader.hasPendingBindings()) {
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
      // Replaces pending bits with the full-pass bit 512, then resets every include.
      mDirtyFlags = 512L;
    }
    this.header.invalidateAll();
        this.titleHeader.invalidateAll();
        this.mainItems.invalidateAll();
        
    requestRebind();
  }



  @Override
  public final void setTitle(String TitleVariable) {


    this.mTitle = TitleVariable;
    synchronized (this) {
      mDirtyFlags |= 32;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public final void setUser(User UserVariable) {


    // Stored before bit 16 is set, so a pass that sees the bit also reads this user.
    this.mUser = UserVariable;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(String SubtitleVariable) {


    this.mSubtitle = SubtitleVariable;
    synchronized (this) {
      mDirtyFlags |= 128;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }


  @Override
  public final void setName(String NameVariable) {


    this.mName = NameVariable;
    synchronized (this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public final void setStatus(ProfileView StatusVariable) {


    this.mStatus = StatusVariable;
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
    // Slot 0 holds the include at index 2; slot 1 holds those at 3 and 4.
    includes.setIncludes(0, new String[] {"profile_title_header"}, new int[] { 2 }, new int[] { com.upgroup.upfit.R.layout.profile_title_header });
    includes.setIncludes(1, new String[] {"profile_header", "profile_main_items_layout"}, new int[] { 3, 4 }, new int[] { com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.profile_main_items_layout });
  }
  public ProfileMainBindingImpl(DataBindingComponent component, View view) {
    // Five slots and no id map; slots 0 and 1 are the containers holding the includes.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, null));
  }

  // the views are mapped once and handed to the superclass from here
  private ProfileMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 2 becomes header, 3 titleHeader, 4 mainItems.
    super(component, view, (ProfileBinding) bindings[3], (RatingBinding) bindings[4], (ToolbarBaseBinding) bindings[2]);


    ((LinearLayout) bindings[0]).setTag(null);

    ((ConstraintLayout) bindings[1]).setTag(null);

    if (this.titleHeader != null) {
      setContainedBinding(this.titleHeader);
    }

    if (this.mainItems != null) {
      setContainedBinding(this.mainItems);
    }

    if (this.header != null) {
      setContainedBinding(this.header);
    }


    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
