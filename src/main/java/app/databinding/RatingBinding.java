/*
 * Declares an abstract binding for a profile menu of six entries (update profile, change password,
 * settings, terms, contact and logout). Each entry has one icon and one text. It also holds a
 * public ProfileView variable that the subclass's setPresenter implementation stores. The
 * constructor only assigns the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;

/**
 * Six menu icons and their six texts; the constructor takes all icons first, then all
 * texts, so argument order matters.
 */
public abstract class RatingBinding extends ViewDataBinding {
    // views
    public final ImageView updateProfileIcon;
    public final ImageView changePasswordIcon;
    public final ImageView settingsIcon;
    public final ImageView termsIcon;
    public final ImageView contactIcon;
    public final ImageView logoutIcon;
    public final TextView updateProfileText;
    public final TextView changePasswordText;
    public final TextView termsText;
    public final TextView contactText;
    public final TextView logoutText;
    public final TextView settingsText;
    // variables
    public ProfileView mPresenter;

    public RatingBinding(Object _bindingComponent, View _root, ImageView updateProfileIcon
        , ImageView changePasswordIcon
        , ImageView settingsIcon
        , ImageView termsIcon
        , ImageView contactIcon
        , ImageView logoutIcon
        , TextView updateProfileText
        , TextView changePasswordText
        , TextView termsText
        , TextView contactText
        , TextView logoutText
        , TextView settingsText
        ) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        // Assigns the icons first, in the same order as the constructor parameters.
        this.updateProfileIcon = updateProfileIcon;
        this.changePasswordIcon = changePasswordIcon;
        this.settingsIcon = settingsIcon;
        this.termsIcon = termsIcon;
        this.contactIcon = contactIcon;
        this.logoutIcon = logoutIcon;
        // Texts follow the icons. Their parameter order ends with logout and then settings, unlike
        // the icon order, so subclass calls must pass the arguments in exactly this order.
        this.updateProfileText = updateProfileText;
        this.changePasswordText = changePasswordText;
        this.termsText = termsText;
        this.contactText = contactText;
        this.logoutText = logoutText;
        this.settingsText = settingsText;
    }

    /**
     * mPresenter is a plain public field; assigning it directly skips setPresenter.
     */
    public abstract void setPresenter(ProfileView presenter);
}
