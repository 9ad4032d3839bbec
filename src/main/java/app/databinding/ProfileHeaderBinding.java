/*
 * Holds the profile picture layout's avatar view, progress bar, subtitle and included toolbar and
 * button bindings as final fields. The profile and avatarImage values are stored in public fields
 * that the getters read. A subclass supplies the setters, and inflate builds the binding from
 * fragment_update_profile_picture.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import de.hdodenhof.circleimageview.CircleImageView;
import app.profile.edit.ProfileView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final CircleImageView imageProfile;
    public final ButtonBaseBinding buttonsLayout;
    public final ToolbarBaseBinding titleHeader;
    public final ProgressBar progressBar;
    public final TextView subtitle;

    public abstract void setAvatarImage(String avatarImage);

    public abstract void setProfile(ProfileView profile);

    public ProfileHeaderBinding(Object bindingComponent, View root, CircleImageView avatar, ButtonBaseBinding buttonsLayout, ToolbarBaseBinding titleHeader, ProgressBar progressBar, TextView subtitle) {
        // Passes 2 as the local field count for the base class.
        super(bindingComponent, root, 2);
        // The constructor's avatar argument is stored as imageProfile.
        this.imageProfile = avatar;
        this.buttonsLayout = buttonsLayout;
        this.titleHeader = titleHeader;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }

    public ProfileView mProfile;
    public String mAvatarImage;

    public ProfileView getProfile() {
        return mProfile;
    }

    public String getAvatarImage() {
        return mAvatarImage;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument makes the compiler cast the result, which fails with
        // ClassCastException if the layout's binding is of another type.
        return ViewDataBinding.<ProfileHeaderBinding>inflateInternal(inflater, R.layout.fragment_update_profile_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
