/*
 * Binds a settings menu of six rows, each with an icon and a text view, to a ProfileView
 * presenter. The constructor maps thirteen tagged views, hands twelve to RatingBinding and creates
 * twelve ClickCallbacks with source ids 1 to 12. A full rebind attaches them to the views, and
 * onClick turns a source id into a screen to open or a logout. The only variable is the presenter,
 * which onClick reads when a click happens, so setting it changes no view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import callback.ClickCallback;
import app.navigation.FragmentScreen;
import app.profile.edit.ProfileView;
import rs.pelveno.app.BR;

public final class SettingsMenuBinding extends RatingBinding implements ClickCallback.ClickHandler {

    /**
     * Starts at -1 so a pass is pending from creation. Bit 0x1 is the presenter and 0x2 is full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback forwards to onClick with its own source id, and the field suffix equals that
     * id.
     */
    public final ClickCallback mCallback12;
    public final ClickCallback mCallback10;
    public final ClickCallback mCallback8;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback11;
    public final ClickCallback mCallback9;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback6;

    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots with no includes and no id-only views: slot 0 is the root
        // ConstraintLayout and slots 1 to 12 are the icons and texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[11],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[9]);

        // Clears the binding tags from each bound view and from the root layout.
        this.updateProfileIcon.setTag(null);
        this.changePasswordIcon.setTag(null);
        this.settingsIcon.setTag(null);
        this.termsIcon.setTag(null);
        this.contactIcon.setTag(null);
        this.logoutIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.updateProfileText.setTag(null);
        this.changePasswordText.setTag(null);
        this.termsText.setTag(null);
        this.contactText.setTag(null);
        this.logoutText.setTag(null);
        this.settingsText.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // All callbacks exist before invalidateAll, so the first pass attaches non-null listeners.
        this.mCallback12 = new ClickCallback(this, 12);
        this.mCallback10 = new ClickCallback(this, 10);
        this.mCallback8 = new ClickCallback(this, 8);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback11 = new ClickCallback(this, 11);
        this.mCallback9 = new ClickCallback(this, 9);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback7 = new ClickCallback(this, 7);
        this.mCallback6 = new ClickCallback(this, 6);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction, and after any setter or invalidateAll, until executeBindings
        // clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x2 attaches listeners, so this is the one path that wires the rows.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter racing this pass sets bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A pass triggered only by setPresenter (0x1) skips this block, and listeners set earlier
        // stay attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The icon and the text of a row share one action, except the terms row's icon, which
            // opens settings as the settings row does. The logout row's icon and text log the user
            // out.
            this.updateProfileIcon.setOnClickListener(this.mCallback1);
            // Example: tapping changePasswordText sends id 3 and tapping changePasswordIcon sends
            // id 4; onClick maps both to CHANGE_PASSWORD_FRAGMENT.
            this.changePasswordIcon.setOnClickListener(this.mCallback4);
            this.settingsIcon.setOnClickListener(this.mCallback6);
            this.termsIcon.setOnClickListener(this.mCallback7);
            this.contactIcon.setOnClickListener(this.mCallback5);
            this.logoutIcon.setOnClickListener(this.mCallback11);
            this.updateProfileText.setOnClickListener(this.mCallback2);
            this.changePasswordText.setOnClickListener(this.mCallback3);
            this.termsText.setOnClickListener(this.mCallback10);
            this.contactText.setOnClickListener(this.mCallback8);
            this.logoutText.setOnClickListener(this.mCallback12);
            this.settingsText.setOnClickListener(this.mCallback9);
        }
    }

    @Override
    public final void setPresenter(final ProfileView presenter) {
        // Stored in the inherited presenter field. Bit 0x1 triggers a pass that wires nothing,
        // since onClick reads the field on each click.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source ids map as 1 and 2 to profile update, 3 and 4 to change password, 5 and 8 to
        // contact, 6, 7 and 9 to settings, 10 to terms, and 11 and 12 to logout.
        switch(sourceId) {
            // Every case reads mPresenter at click time and does nothing when it is null, so
            // clicks before setPresenter are dropped.
            case 1:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.PROFILE_UPDATE_FRAGMENT);
                    }
                    break;
                }
            // Only the terms text opens the terms screen.
            case 10:
                {
                    ProfileView presenter = mPresenter;
                    boolean presenterNotNull = false;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.TERMS_FRAGMENT);
                    }
                    break;
                }
            // 11 and 12 log out instead of opening a screen.
            case 11:
                {
                    ProfileView presenter = mPresenter;
                    boolean presenterNotNull = false;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.logout();
                    }
                    break;
                }
            case 12:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.logout();
                    }
                    break;
                }
            // The text of the profile row, paired with icon id 1.
            case 2:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.PROFILE_UPDATE_FRAGMENT);
                    }
                    break;
                }
            // The change password text; id 4 is its icon.
            case 3:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.CHANGE_PASSWORD_FRAGMENT);
                    }
                    break;
                }
            case 4:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.CHANGE_PASSWORD_FRAGMENT);
                    }
                    break;
                }
            // The contact icon; id 8 is the contact text.
            case 5:
                {
                    boolean presenterNotNull = false;

                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.CONTACT_FRAGMENT);
                    }
                    break;
                }
            // The settings icon; ids 7 and 9 open the same screen.
            case 6:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.SETTINGS_FRAGMENT);
                    }
                    break;
                }
            case 7:
                {
                    boolean presenterNotNull = false;

                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.SETTINGS_FRAGMENT);
                    }
                    break;
                }
            case 8:
                {
                    boolean presenterNotNull = false;
                    ProfileView presenter = mPresenter;

                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.CONTACT_FRAGMENT);
                    }
                    break;
                }
            case 9:
                {
                    boolean presenterNotNull = false;

                    ProfileView presenter = mPresenter;
                    presenterNotNull = (presenter) != (null);
                    if (presenterNotNull) {

                        presenter.openScreen(FragmentScreen.SETTINGS_FRAGMENT);
                    }
                    break;
                }
            // Ids outside 1 to 12 are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter id is accepted. A value that is not a ProfileView throws
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((ProfileView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
