/*
 * Binds the profile edit screen: a FrameLayout holding one include, a ConstraintLayout holding
 * three more, and a progress bar. The setters for title, user and profileState store the value,
 * set one dirty bit each and request a rebind. executeBindings then pushes only the changed values
 * into the included child bindings and runs their own passes. invalidateAll sets a separate bit
 * that also applies the fixed button, hint and title strings.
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

import com.upgroup.upfit.R;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;
import rs.pelveno.app.BR;

public final class ProfileEditBinding extends FragmentUpdateProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 the ConstraintLayout, 3 to
        // 6 the included bindings and 7 the progress bar found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ProfileFormBaseBinding) bindings[5],
                (ButtonBaseBinding) bindings[6],
                (ProfileBinding) bindings[4],
                (ToolbarBaseBinding) bindings[3],
                (ProgressBar) bindings[7]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // Links each included child to this binding, so a child's rebind request is served by this
        // binding's pass, which runs the children through executeBindingsOn.
        setContainedBinding(changeProfile);
        setContainedBinding(actionButtons);
        setContainedBinding(profileHeader);
        setContainedBinding(titleHeader);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside slot 1 goes into slot 3; the three includes inside slot 2 go into
        // slots 4, 5 and 6 in the order listed.
        sIncludes.setIncludes(1,
                new String[]{"profile_title_header"},
                new int[]{3},
                new int[]{R.layout.profile_title_header});

        sIncludes.setIncludes(2,
                new String[]{"profile_header", "profile_update_items", "buttons_action_layout"},
                new int[]{4, 5, 6},
                new int[]{R.layout.profile_header, R.layout.profile_update_items, R.layout.buttons_action_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit and is part of every mask in executeBindings, so a
            // full refresh re-applies all three variables and the fixed strings.
            mDirtyFlags = 0x200L;
        }

        titleHeader.invalidateAll();
        profileHeader.invalidateAll();
        changeProfile.invalidateAll();
        actionButtons.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Children are checked only when this binding's own flags are clear, and the first pending
        // child ends the search with true.
        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (changeProfile.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {

        // synchronize flags
        final long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // variables
        final String vTitle = mTitle;
        final User vUser = mUser;
        final ProfileView vProfileState = mProfileState;

        // flags
        final boolean haveTitle = (dirtyFlags & 0x210L) != 0L;
        final boolean haveUser = (dirtyFlags & 0x220L) != 0L;
        final boolean haveProfileState = (dirtyFlags & 0x240L) != 0L;

        // Each have-flag pairs a variable bit with 0x200; for example, setUser alone leaves 0x20,
        // so only this branch runs and the resource strings are not reloaded.
        if (haveUser) {
            changeProfile.setUser(vUser);
            profileHeader.setUser(vUser);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // These strings depend on no variable, so they are set only when 0x200 is present.
            actionButtons.setLabel(getRoot().getResources().getString(R.string.action_save_button_text));
            actionButtons.setHint(getRoot().getResources().getString(R.string.profileEdit_cancel));
            profileHeader.setEmail(getRoot().getResources().getString(R.string.profileEdit_changeProfileImage));
            titleHeader.setTitle(getRoot().getResources().getString(R.string.profile_itemUpdateProfile));
        }
        if (haveProfileState) {
            actionButtons.setStatus(vProfileState);
            profileHeader.setPresenter(vProfileState);
            titleHeader.setState(vProfileState);
        }
        // The title is the avatar URL, which the header takes through setPhone.
        if (haveTitle) {
            profileHeader.setPhone(vTitle);
        }

        // executes all child bindings
        executeBindingsOn(titleHeader);
        executeBindingsOn(profileHeader);
        executeBindingsOn(changeProfile);
        executeBindingsOn(actionButtons);
    }

    @Override
    public final void setTitle(final String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        // Observers of this binding are told that title changed, and requestRebind then schedules
        // the pass that reads mTitle.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void setProfileState(final ProfileView profileState) {
        mProfileState = profileState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(BR.profileState);
        super.requestRebind();
    }

    @Override
    public final void setUser(final User user) {
        mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.user == variableId) {
            setUser((User) variable);
        } else if (BR.profileState == variableId) {
            setProfileState((ProfileView) variable);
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
