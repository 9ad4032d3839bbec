/*
 * Binds the password-change profile screen. The label, user and status setters store the value,
 * set a bit, notify observers and request a rebind. executeBindings sends the user to the form and
 * the header, and the status to the buttons, the header and the title. It sends the label to the
 * header's phone and sets fixed resource strings on a full pass, then runs all four includes. The
 * constructor maps eight slots, registers the includes as children and ends with invalidateAll, so
 * the first pass is always full.
 */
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
    String label;
    User user;
    ProfileView status;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    label = this.mLabel;
    user = this.mUser;
    status = this.mStatus;
    // Bits: 16 label, 32 user, 64 status, 128 full pass. 144 = label | pass, 192 = status | pass.
    long labelFlags = 144 & dirtyFlags;
    long statusFlags = 192 & dirtyFlags;
    // 160 = user | pass; both form and header get the same user.
    if ((dirtyFlags & 160) != 0) {
      changePasswordForm.setUser(user);
      changePasswordHeader.setUser(user);
    }
    if ((dirtyFlags & 128) != 0) {
      // Resource strings never change, so they are set only on the full pass.
      this.changePasswordButtons.setLabel(getRoot().getResources().getString(com.upgroup.upfit.R.string.validate_phone_number_label_button_title));
      this.changePasswordButtons.setHint(getRoot().getResources().getString(com.upgroup.upfit.R.string.profileEdit_cancel));
      this.titleHeader.setTitle(getRoot().getResources().getString(com.upgroup.upfit.R.string.profile_change_password_title));
    }
    if (statusFlags != 0) {
      // The same status object goes to the buttons' setStatus, the header's setPresenter and the
      // title's setState.
      this.changePasswordButtons.setStatus(status);
            changePasswordHeader.setPresenter(status);
            titleHeader.setState(status);
    }
    if (labelFlags != 0) {
      // The label goes to the header's setPhone.
      changePasswordHeader.setPhone(label);
    }
    // Includes are driven after their values are set.
    executeBindingsOn(titleHeader);
    // Runs the includes in the order title, header, form, buttons, each one applying the values
    // pushed to it above.
    executeBindingsOn(changePasswordHeader);
    executeBindingsOn(changePasswordForm);
    executeBindingsOn(changePasswordButtons);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work counts here or in any of the four includes.
    if (this.titleHeader.hasPendingBindings()) {
      return true;
    }
    if (this.changePasswordHeader.hasPendingBindings()) {
      return true;
    }
    if (this.changePasswordForm.hasPendingBindings()) {
      return true;
    }
    if (this.changePasswordButtons.hasPendingBindings()) {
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
    // Every include is reset before requestRebind, so the coming pass redoes their bindings too.
    this.titleHeader.invalidateAll();
        this.changePasswordHeader.invalidateAll();
        this.changePasswordForm.invalidateAll();
        this.changePasswordButtons.invalidateAll();
        
    requestRebind();
  }



  @Override
  public final void setLabel(String label) {


    // Stored before bit 16 is set, so a pass that sees the bit also reads this label.
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public final void setStatus(ProfileView status) {


    this.mStatus = status;
    synchronized (this) {
      mDirtyFlags |= 64;
    }
    // Observers of BR.status are notified, and requestRebind only schedules the pass.
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public final void setUser(User user) {


    this.mUser = user;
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
    // Eight slots: 0 is the root LinearLayout, 1 a FrameLayout, 2 a ConstraintLayout, 3 to 6 the
    // included bindings and 7 the progress bar.
    includes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 1 holds the include at index 3; slot 2 holds those at 4, 5 and 6.
    includes.setIncludes(1, new String[] {"profile_title_header"}, new int[] { 3 }, new int[] { com.upgroup.upfit.R.layout.profile_title_header });
    includes.setIncludes(2, new String[] {"profile_header", "profile_change_password", "buttons_action_layout"}, new int[] { 4, 5, 6 }, new int[] { com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.profile_change_password, com.upgroup.upfit.R.layout.buttons_action_layout });
    viewIdMap = new SparseIntArray();
    // The progress bar is found by its view id rather than by a binding tag, which is why this map
    // is needed.
    viewIdMap.put(com.upgroup.upfit.R.id.progressBar, 7);
  }
  public FragmentChangePasswordProfileBindingImpl(DataBindingComponent component, View view) {
    // Eight slots; slot 7, the progress bar, is found by view id.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private FragmentChangePasswordProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 5 becomes changePasswordForm, 6 changePasswordButtons, 4 changePasswordHeader, 3 titleHeader, 7
    // progressBar.
    super(component, view, (ProfileChangePasswordBaseBinding) bindings[5], (ButtonBaseBinding) bindings[6], (ProfileBinding) bindings[4], (ToolbarBaseBinding) bindings[3], (ProgressBar) bindings[7]);


    // Each include is registered as a child so its rebind requests go through this binding. The
    // null checks skip any slot that mapping left empty.
    if (this.changePasswordForm != null) {
      setContainedBinding(this.changePasswordForm);
    }

    ((LinearLayout) bindings[0]).setTag(null);

    ((FrameLayout) bindings[1]).setTag(null);

    ((ConstraintLayout) bindings[2]).setTag(null);

    if (this.changePasswordButtons != null) {
      setContainedBinding(this.changePasswordButtons);
    }

    if (this.changePasswordHeader != null) {
      setContainedBinding(this.changePasswordHeader);
    }

    if (this.titleHeader != null) {
      setContainedBinding(this.titleHeader);
    }


    // Stores this binding on the root so it can be found from the view.
    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    // Replaces the all-ones initial flags with 128 and resets every include.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for label, user and status. A value of the wrong type fails the cast with
    // a ClassCastException.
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
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }
}
