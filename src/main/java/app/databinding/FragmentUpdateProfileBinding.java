/*
 * Abstract binding for the update-profile screen. It holds four included child bindings, a
 * progress bar and three variables: a title, a user and a ProfileView state. A generated subclass
 * implements the setters. The getters return the public m-fields, which hold whatever those
 * setters stored and stay null before then. inflate goes through inflateInternal with the default
 * component and returns the binding created for fragment_update_profile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

/**
 * Base profile binding with four included child bindings and a progress bar. The title, user and
 * profileState variables are set through the abstract setters.
 */
public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ProfileFormBaseBinding changeProfile;
    public final ToolbarBaseBinding titleHeader;
    public final ProfileBinding profileHeader;
    public final ButtonBaseBinding actionButtons;
    public final ProgressBar progressBar;
    public String mTitle;
    public User mUser;
    public ProfileView mProfileState;

    /**
     * Constructor parameters are assigned in order to changeProfile, actionButtons, profileHeader
     * and titleHeader. Callers must pass the children in this order.
     */
    public FragmentUpdateProfileBinding(Object bindingComponent, View root, ProfileFormBaseBinding changeProfile, ButtonBaseBinding actionButtons, ProfileBinding profileHeader, ToolbarBaseBinding titleHeader, ProgressBar progressBar) {
        // The 4 is the number of local fields the base class reserves for observing.
        super(bindingComponent, root, 4);
        // The children are stored as given; the field a child lands in depends only on its
        // position among the constructor parameters.
        this.changeProfile = changeProfile;
        this.actionButtons = actionButtons;
        this.profileHeader = profileHeader;
        this.titleHeader = titleHeader;
        this.progressBar = progressBar;
    }

    public abstract void setTitle(String title);

    public abstract void setProfileState(ProfileView profileState);

    public abstract void setUser(User user);

    /**
     * Returns null until setTitle has stored a value in mTitle.
     */
    public String getTitle() {
        return mTitle;
    }

    public ProfileView getProfileState() {
        return mProfileState;
    }

    public User getUser() {
        return mUser;
    }

    public static FragmentUpdateProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument assumes the binding created for this layout extends this
        // class.
        return ViewDataBinding.<FragmentUpdateProfileBinding>inflateInternal(inflater, R.layout.fragment_update_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
