/*
 * Binds the profile settings screen, which is built from four included layouts: a title header, a
 * profile header, a country and language chooser, and an action buttons row. It keeps three
 * variables, message (bit 16), user (bit 32) and viewModel (bit 64), and forwards them into the
 * included bindings. A full rebind (bit 128) also loads fixed strings from resources. Every
 * executeBindings ends by running each included binding, so the values it just received take
 * effect in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import rs.pelveno.app.login.models.User;
import rs.pelveno.app.BR;

public final class ProfileFragmentBinding extends ProfileBaseBinding {
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    public final static SparseIntArray sViewsWithIds;
    // Bit set of variables whose bindings still have to be executed.
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        // Slot 1, a FrameLayout, holds the title header include in slot 3. Slot 2, a
        // ConstraintLayout, holds the profile header, chooser and buttons includes in slots 4 to
        // 6.
        includes.setIncludes(1, new String[]{"profile_title_header"}, new int[]{3}, new int[]{com.upgroup.upfit.R.layout.profile_title_header});
        includes.setIncludes(2, new String[]{"profile_header", "choose_country_language_layout", "buttons_action_layout"}, new int[]{4, 5, 6}, new int[]{com.upgroup.upfit.R.layout.profile_header, com.upgroup.upfit.R.layout.choose_country_language_layout, com.upgroup.upfit.R.layout.buttons_action_layout});
        sViewsWithIds = new SparseIntArray();
        // The progress bar is mapped to slot 7 but is not passed to the base constructor.
        sViewsWithIds.put(com.upgroup.upfit.R.id.progressBar, 7);
    }

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SpinnerBinding) bindings[5], (ButtonBaseBinding) bindings[6], (ProfileBinding) bindings[4], (ToolbarBaseBinding) bindings[3]);
        // Each included binding that was found is registered as a child of this one.
        if (this.chooseCountryLanguageLayout != null) {
            setContainedBinding(this.chooseCountryLanguageLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        if (this.buttonsLayout != null) {
            setContainedBinding(this.buttonsLayout);
        }
        if (this.profileHeader != null) {
            setContainedBinding(this.profileHeader);
        }
        if (this.titleHeader != null) {
            setContainedBinding(this.titleHeader);
        }
        view.setTag(com.upgroup.upfit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        User user = this.user;
        ProfileView profileView = this.viewModel;
        // Each mask pairs a variable's bit with 128. For example, setUser alone leaves 32, and 32
        // & 160 is nonzero, so only profileHeader.setUser runs.
        long messageFlags = dirtyFlags & 144;
        long userFlags = dirtyFlags & 160;
        long viewModelFlags = dirtyFlags & 192;
        // The resource strings are resolved from the root view's resources. They are set only on a
        // full rebind, because no variable feeds them.
        if ((dirtyFlags & 128) != 0) {
            this.titleHeader.setTitle(getRoot().getResources().getString(com.upgroup.upfit.R.string.profile_itemSettings));
            this.buttonsLayout.setLabel(getRoot().getResources().getString(com.upgroup.upfit.R.string.action_save_button_text));
            this.buttonsLayout.setHint(getRoot().getResources().getString(com.upgroup.upfit.R.string.profileEdit_cancel));
        }
        // The same ProfileView goes to three includes, as state, presenter and status.
        if (viewModelFlags != 0) {
            this.titleHeader.setState(profileView);
            this.profileHeader.setPresenter(profileView);
            this.buttonsLayout.setStatus(profileView);
        }
        // The message is the avatar URL, which the header takes through setPhone.
        if (messageFlags != 0) {
            this.profileHeader.setPhone(message);
        }
        if (userFlags != 0) {
            this.profileHeader.setUser(user);
        }
        // Included bindings run after their inputs are set. The chooser gets no variables from
        // here, only its own pending work.
        executeBindingsOn(titleHeader);
        executeBindingsOn(profileHeader);
        executeBindingsOn(chooseCountryLanguageLayout);
        executeBindingsOn(buttonsLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this layout or any of the four included bindings still has work pending.
        return this.titleHeader.hasPendingBindings() || this.profileHeader.hasPendingBindings() || this.chooseCountryLanguageLayout.hasPendingBindings() || this.buttonsLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 matches every mask, so the next pass sets the strings and forwards all three
            // variables. Each include is also invalidated.
            this.dirtyFlags = 128;
        }
        this.titleHeader.invalidateAll();
        this.profileHeader.invalidateAll();
        this.chooseCountryLanguageLayout.invalidateAll();
        this.buttonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.message);
        requestRebind();
    }

    @Override
    public final void setViewModel(ProfileView profileView) {
        this.viewModel = profileView;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.user == variableId) {
            setUser((User) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ProfileView) variable);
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
