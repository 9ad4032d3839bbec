/*
 * Binds the profile picture layout: setAvatarImage and setProfile store their value, set one dirty
 * bit each and request a rebind, and executeBindings applies only what changed. A null avatar
 * string is replaced by the default ic_avatar drawable before the image is loaded. A profile
 * change goes to both included child bindings, and the full-refresh bit from invalidateAll also
 * sets the fixed button and title strings. Each pass ends by running the children's own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import de.hdodenhof.circleimageview.CircleImageView;
import imaging.ImageBindingAdapter;
import app.profile.edit.ProfileView;
import rs.pelveno.app.BR;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 the ConstraintLayout, 3 the
        // tagged avatar image, 4 and 5 the toolbar and button includes, and 6 to 8 the views found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CircleImageView) bindings[3],
                (ButtonBaseBinding) bindings[5],
                (ToolbarBaseBinding) bindings[4],
                (ProgressBar) bindings[6],
                (TextView) bindings[8]
        );

        // Clears the binding tags that mapBindings used to locate the bound views, starting with
        // the avatar.
        imageProfile.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setContainedBinding(buttonsLayout);
        setContainedBinding(titleHeader);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include inside the FrameLayout fills slot 4, and the button include inside
        // the ConstraintLayout fills slot 5.
        sIncludes.setIncludes(1,
                new String[]{"profile_title_header"},
                new int[]{4},
                new int[]{R.layout.profile_title_header});

        sIncludes.setIncludes(2,
                new String[]{"buttons_action_layout"},
                new int[]{5},
                new int[]{R.layout.buttons_action_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.change_picture, 7);
        sViewsWithIds.put(R.id.text_change_profile_picture, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; it is part of both variable masks in executeBindings.
            mDirtyFlags = 0x10L;
        }

        titleHeader.invalidateAll();
        buttonsLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (buttonsLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {

        // synchronize flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // variables
        Object vAvatarImage = mAvatarImage;
        final ProfileView vProfile = mProfile;

        boolean avatarImageIsNull = false;
        // The null test runs only when the avatar bit 0x4 or the full-refresh bit 0x10 is set; for
        // example, after invalidateAll with no avatar set the flags are 0x10, so the default
        // drawable is loaded.
        if ((dirtyFlags & 0x14L) != 0L) {
            avatarImageIsNull = vAvatarImage == null;
            dirtyFlags |= avatarImageIsNull ? 0x40L : 0x20L;
        }

        // flags
        final boolean haveProfile = (dirtyFlags & 0x18L) != 0L;
        final boolean haveAvatarImage = (dirtyFlags & 0x14L) != 0L;

        // For example, setAvatarImage(null) sets 0x4, and the pass binds ic_avatar instead of
        // leaving the image empty. A non-null string is passed to loadImage as is.
        if (haveAvatarImage) {
            // no image set: fall back to the default avatar drawable
            if (avatarImageIsNull) {
                // vAvatarImage is declared as Object so it can hold this Drawable in place of the
                // string.
                vAvatarImage = AppCompatResources.getDrawable(imageProfile.getContext(), R.drawable.ic_avatar);
            }
        } else {
            // The avatar is unchanged here, so loadImage is skipped and the view keeps its last
            // image.
            vAvatarImage = null;
        }

        if (haveAvatarImage) {
            ImageBindingAdapter.loadImage(imageProfile, vAvatarImage);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The fixed strings depend on no variable, so they are applied only on a full refresh.
            buttonsLayout.setLabel(getRoot().getResources().getString(R.string.profile_update_main_button_action));
            buttonsLayout.setHint(getRoot().getResources().getString(R.string.profileEdit_cancel));
            titleHeader.setTitle(getRoot().getResources().getString(R.string.ImagePicker_title));
        }
        // haveProfile is true for the profile bit 0x8 or the full-refresh bit 0x10, so
        // invalidateAll also re-applies the profile to both children.
        if (haveProfile) {
            buttonsLayout.setStatus(vProfile);
            titleHeader.setState(vProfile);
        }

        // executes all child bindings
        executeBindingsOn(titleHeader);
        executeBindingsOn(buttonsLayout);
    }

    @Override
    public final void setAvatarImage(final String avatarImage) {
        mAvatarImage = avatarImage;
        synchronized (this) {
            // Only the avatar bit is added; bits already pending stay set until the next pass
            // clears them all.
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.avatarImage);
        super.requestRebind();
    }

    @Override
    public final void setProfile(final ProfileView profile) {
        mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        // Observers of this binding are told that profile changed, and requestRebind then
        // schedules the pass that pushes mProfile to the children.
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.avatarImage == variableId) {
            setAvatarImage((String) variable);
        } else if (BR.profile == variableId) {
            setProfile((ProfileView) variable);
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
