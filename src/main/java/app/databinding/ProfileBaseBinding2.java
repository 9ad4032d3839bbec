package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;

/**
 * Base profile binding with four included child bindings and a progress bar. The title, user and
 * profileState variables are set through the abstract setters.
 */
public abstract class ProfileBaseBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ProfileFormBaseBinding contactForm;
    public final ButtonBaseBinding header;
    public final ProfileBinding languageLayout;
    public final ToolbarBaseBinding actionButtons;
    public final ProgressBar progressBar;
    public String title;
    public User user;
    public ProfileView profileState;

    /**
     * Constructor parameters are assigned in order to contactForm, header, languageLayout and
     * actionButtons. Callers must pass the children in this order.
     */
    public ProfileBaseBinding2(Object obj, View view, ProfileFormBaseBinding profileFormBaseBinding, ButtonBaseBinding buttonBaseBinding, ProfileBinding profileBinding, ToolbarBaseBinding toolbarBaseBinding, ProgressBar progressBar) {
        super(4, view, obj);
        this.contactForm = profileFormBaseBinding;
        this.header = buttonBaseBinding;
        this.languageLayout = profileBinding;
        this.actionButtons = toolbarBaseBinding;
        this.progressBar = progressBar;
    }

    public abstract void setTitle(String title);

    public abstract void setProfileState(ProfileView profileState);

    public abstract void setUser(User user);
}
