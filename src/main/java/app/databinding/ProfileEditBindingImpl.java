package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

public final class ProfileEditBindingImpl extends ProfileEditBinding2  {

  @Override
  public final void K0() {
    long dirtyFlags;
    String str;
    User user;
    ProfileView status;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    str = this.mLabel;
    user = this.mUser;
    status = this.mStatus;
    // Bits: 16 label, 32 user, 64 status, 128 full pass. 144 = label | pass, 192 = status | pass.
    long j = 144 & dirtyFlags;
    long j2 = 192 & dirtyFlags;
    // 160 = user | pass; both form and header get the same user.
    if ((dirtyFlags & 160) != 0) {
      formBinding.setUser(user);
      headerBinding.setUser(user);
    }
    if ((dirtyFlags & 128) != 0) {
      // Resource strings never change, so they are set only on the full pass.
      this.changePasswordBinding.setLabel(v0.getResources().getString(com.upgroup.upfit.R.string.validate_phone_number_label_button_title));
      this.changePasswordBinding.setHint(v0.getResources().getString(com.upgroup.upfit.R.string.profileEdit_cancel));
      this.actionsBinding.setTitle(v0.getResources().getString(com.upgroup.upfit.R.string.profile_change_password_title));
    }
    if (j2 != 0) {
      this.changePasswordBinding.setStatus(status);
            headerBinding.setMembership(status);
            actionsBinding.setState(status);
    }
    if (j != 0) {
      // The label goes to the header's setPhone.
      headerBinding.setPhone(str);
    }
    // Includes are driven after their values are set.
    this.actionsBinding.L0();
    this.headerBinding.L0();
    this.formBinding.L0();
    this.changePasswordBinding.L0();
  }

  @Override
  public final boolean O0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work counts here or in any of the four includes.
    if (this.actionsBinding.O0()) {
      return true;
    }
    if (this.headerBinding.O0()) {
      return true;
    }
    if (this.formBinding.O0()) {
      return true;
    }
    if (this.changePasswordBinding.O0()) {
      return true;
    }
    return false;
  }

  @Override
  public final void Q0() {
    synchronized (this) {
      // Replaces pending bits with the full-pass bit 128, then resets every include.
      mDirtyFlags = 128L;
    }
    this.actionsBinding.Q0();
        this.headerBinding.Q0();
        this.formBinding.Q0();
        this.changePasswordBinding.Q0();
        
    T0();
  }



  @Override
  public final void setLabel(String LabelVariable) {


    // Stored before bit 16 is set, so a pass that sees the bit also reads this label.
    this.mLabel = LabelVariable;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    f0();
    super.T0();
  }

  @Override
  public final void setStatus(ProfileView StatusVariable) {


    this.mStatus = StatusVariable;
    synchronized (this) {
      mDirtyFlags |= 64;
    }
    f0();
    super.T0();
  }

  @Override
  public final void setUser(User UserVariable) {


    this.mUser = UserVariable;
    synchronized (this) {
      mDirtyFlags |= 32;
    }
    f0();
    super.T0();
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public static final SparseIntArray viewIdMap;
  public static final ViewDataBinding.c_2 includes;

  static {
    includes = new ViewDataBinding.c_2(8);
    // Slot 1 holds the include at index 3; slot 2 holds those at 4, 5 and 6.
    includes.a(1, new int[] { 3 }, new int[] { com.upgroup.upfit.R.layout.profile_title_header }, new String[] {"profile_title_header"});
    includes.a(2, new int[] { 4, 5, 6 }, new int[] { com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.profile_change_password, com.upgroup.upfit.R.layout.buttons_action_layout }, new String[] {"profile_header", "profile_change_password", "buttons_action_layout"});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.upgroup.upfit.R.id.progressBar, 7);
  }
  public ProfileEditBindingImpl(androidx.databinding.b_2 component, View view) {
    // Eight slots; slot 7, the progress bar, is found by view id.
    this(component, view, ViewDataBinding.S0(component, view, 8, includes, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private ProfileEditBindingImpl(androidx.databinding.b_2 component, View view, Object[] bindings) {
    // Slot 5 becomes formBinding, 6 changePasswordBinding, 4 headerBinding, 3 actionsBinding, 7
    // progressBar.
    super(component, view, (ProfileHeaderBinding2) bindings[5], (ButtonBaseBinding) bindings[6], (ProfileBinding) bindings[4], (ToolbarBaseBinding) bindings[3], (ProgressBar) bindings[7]);


    if (this.formBinding != null) {
      this.formBinding.B0 = this;
    }

    ((LinearLayout) bindings[0]).setTag(null);

    ((FrameLayout) bindings[1]).setTag(null);

    ((ConstraintLayout) bindings[2]).setTag(null);

    if (this.changePasswordBinding != null) {
      this.changePasswordBinding.B0 = this;
    }

    if (this.headerBinding != null) {
      this.headerBinding.B0 = this;
    }

    if (this.actionsBinding != null) {
      this.actionsBinding.B0 = this;
    }


    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    Q0();
  }



}
