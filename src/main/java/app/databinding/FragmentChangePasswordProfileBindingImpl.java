package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;
import rs.pelveno.app.BR;

public final class FragmentChangePasswordProfileBindingImpl extends FragmentChangePasswordProfileBinding  {

  @Override
  public final void executeBindings() {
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
      data.setUser(user);
      headerBinding.setUser(user);
    }
    if ((dirtyFlags & 128) != 0) {
      // Resource strings never change, so they are set only on the full pass.
      this.changePasswordBinding.setLabel(getRoot().getResources().getString(com.upgroup.upfit.R.string.validate_phone_number_label_button_title));
      this.changePasswordBinding.setHint(getRoot().getResources().getString(com.upgroup.upfit.R.string.profileEdit_cancel));
      this.actionsBinding.setTitle(getRoot().getResources().getString(com.upgroup.upfit.R.string.profile_change_password_title));
    }
    if (j2 != 0) {
      this.changePasswordBinding.setStatus(status);
            headerBinding.setPresenter(status);
            actionsBinding.setState(status);
    }
    if (j != 0) {
      // The label goes to the header's setPhone.
      headerBinding.setPhone(str);
    }
    // Includes are driven after their values are set.
    executeBindingsOn(actionsBinding);
    executeBindingsOn(headerBinding);
    executeBindingsOn(data);
    executeBindingsOn(changePasswordBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work counts here or in any of the four includes.
    if (this.actionsBinding.hasPendingBindings()) {
      return true;
    }
    if (this.headerBinding.hasPendingBindings()) {
      return true;
    }
    if (this.data.hasPendingBindings()) {
      return true;
    }
    if (this.changePasswordBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with the full-pass bit 128, then resets every include.
      mDirtyFlags = 128L;
    }
    this.actionsBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.data.invalidateAll();
        this.changePasswordBinding.invalidateAll();
        
    requestRebind();
  }



  @Override
  public final void setLabel(String LabelVariable) {


    // Stored before bit 16 is set, so a pass that sees the bit also reads this label.
    this.mLabel = LabelVariable;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.label);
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

  @Override
  public final void setUser(User UserVariable) {


    this.mUser = UserVariable;
    synchronized (this) {
      mDirtyFlags |= 32;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public static final SparseIntArray viewIdMap;
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 1 holds the include at index 3; slot 2 holds those at 4, 5 and 6.
    includes.setIncludes(1, new String[] {"profile_title_header"}, new int[] { 3 }, new int[] { com.upgroup.upfit.R.layout.profile_title_header });
    includes.setIncludes(2, new String[] {"profile_header", "profile_change_password", "buttons_action_layout"}, new int[] { 4, 5, 6 }, new int[] { com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.profile_change_password, com.upgroup.upfit.R.layout.buttons_action_layout });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.upgroup.upfit.R.id.progressBar, 7);
  }
  public FragmentChangePasswordProfileBindingImpl(DataBindingComponent component, View view) {
    // Eight slots; slot 7, the progress bar, is found by view id.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private FragmentChangePasswordProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 5 becomes data, 6 changePasswordBinding, 4 headerBinding, 3 actionsBinding, 7
    // progressBar.
    super(component, view, (ProfileChangePasswordBaseBinding) bindings[5], (ButtonBaseBinding) bindings[6], (ProfileBinding) bindings[4], (ToolbarBaseBinding) bindings[3], (ProgressBar) bindings[7]);


    if (this.data != null) {
      setContainedBinding(this.data);
    }

    ((LinearLayout) bindings[0]).setTag(null);

    ((FrameLayout) bindings[1]).setTag(null);

    ((ConstraintLayout) bindings[2]).setTag(null);

    if (this.changePasswordBinding != null) {
      setContainedBinding(this.changePasswordBinding);
    }

    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }

    if (this.actionsBinding != null) {
      setContainedBinding(this.actionsBinding);
    }


    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.label == variableId) {
      setLabel((String) variable);
    } else if (BR.user == variableId) {
      setUser((User) variable);
    } else if (BR.status == variableId) {
      setStatus((ProfileView) variable);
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
