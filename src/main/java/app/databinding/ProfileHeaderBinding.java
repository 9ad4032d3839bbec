package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import app.profile.edit.ProfileView;

/**
 * Profile header base: avatar, progress bar, subtitle and two included child bindings. Subclasses
 * implement both abstract setters.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final ButtonBaseBinding buttonsLayout;
    public final ToolbarBaseBinding titleHeader;
    public final ProgressBar progressBar;
    public final TextView subtitle;

    public abstract void setAvatarImage(String avatarImage);

    public abstract void setProfile(ProfileView profile);

    public ProfileHeaderBinding(Object bindingComponent, View root, CircleImageView avatar, ButtonBaseBinding buttonsLayout, ToolbarBaseBinding titleHeader, ProgressBar progressBar, TextView subtitle) {
        super(2, root, bindingComponent);
        this.avatar = avatar;
        this.buttonsLayout = buttonsLayout;
        this.titleHeader = titleHeader;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }

    /**
     * These hold the values passed to setProfile and setAvatarImage, and executeBindings reads
     * them back.
     */
    public ProfileView mProfile;
    public String mAvatarImage;
}
