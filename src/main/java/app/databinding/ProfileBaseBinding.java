package app.databinding;

import android.view.View;

/**
 * Base for the profile edit screen, holding four included bindings and three variables that
 * subclasses set.
 */
public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {

    public final app.databinding.SpinnerBinding titleBinding;
    public final app.databinding.ButtonBaseBinding buttonBinding;
    public final app.databinding.ProfileBinding progressBinding;
    public final app.databinding.ToolbarBaseBinding profileBinding;
    public app.profile.edit.ProfileView viewModel;
    public java.lang.String message;
    public rs.pelveno.app.login.models.User user;

    /**
     * Fields are assigned by position, and their names differ from their types: titleBinding holds
     * a SpinnerBinding, profileBinding a ToolbarBaseBinding.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, app.databinding.SpinnerBinding TitleBinding, app.databinding.ButtonBaseBinding ButtonBinding, app.databinding.ProfileBinding ProgressBinding, app.databinding.ToolbarBaseBinding ProfileBinding) {
        super(bindingComponent, root, 4);
        this.titleBinding = TitleBinding;
        this.buttonBinding = ButtonBinding;
        this.progressBinding = ProgressBinding;
        this.profileBinding = ProfileBinding;
    }
    public abstract void setViewModel(app.profile.edit.ProfileView ViewModel);
    public abstract void setMessage(java.lang.String Message);
    public abstract void setUser(rs.pelveno.app.login.models.User User);

    public static final int NO_VALUE = 0;
}
