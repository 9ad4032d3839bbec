/*
 * Declares the base binding for the settings layout, with four included sub-layouts and three
 * variables: a view model, a message and a user. Subclasses implement the setters and keep the
 * values in the protected fields that the getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.upgroup.upfit.R;

public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {

    public final app.databinding.SpinnerBinding chooseCountryLanguageLayout;
    public final app.databinding.ButtonBaseBinding buttonsLayout;
    public final app.databinding.ProfileBinding profileHeader;
    public final app.databinding.ToolbarBaseBinding titleHeader;
    protected app.profile.edit.ProfileView viewModel;
    protected java.lang.String message;
    protected rs.pelveno.app.login.models.User user;

    /**
     * Fields are assigned by position: the language spinner, the buttons, the profile header and
     * the title header.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, app.databinding.SpinnerBinding chooseCountryLanguageLayout, app.databinding.ButtonBaseBinding buttonsLayout, app.databinding.ProfileBinding profileHeader, app.databinding.ToolbarBaseBinding titleHeader) {
        // Reserves four observable local field slots.
        super(bindingComponent, root, 4);
        this.chooseCountryLanguageLayout = chooseCountryLanguageLayout;
        this.buttonsLayout = buttonsLayout;
        this.profileHeader = profileHeader;
        this.titleHeader = titleHeader;
    }
    public abstract void setViewModel(app.profile.edit.ProfileView viewModel);
    public abstract void setMessage(java.lang.String message);
    public abstract void setUser(rs.pelveno.app.login.models.User user);

    public app.profile.edit.ProfileView getViewModel() {
        return viewModel;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public rs.pelveno.app.login.models.User getUser() {
        return user;
    }

    /**
     * Inflates fragment_settings with the default binding component and returns the binding made
     * for that layout as this base type.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int NO_VALUE = 0;
}
