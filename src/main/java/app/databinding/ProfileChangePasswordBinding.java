/*
 * Binds the change-password layout by finding its three inputs through an id-to-slot map, then
 * tracks a single user variable with two dirty bits. Setting the user marks bit 0x1 and schedules
 * a rebind, but executeBindings only clears the flags, since no view reads the user.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import rs.pelveno.app.BR;
import rs.pelveno.app.login.models.User;

/**
 * Binding of profile_change_password, the three password inputs: the new password, its
 * confirmation and the old password. The user is kept but shows in no view.
 */
public final class ProfileChangePasswordBinding extends ProfileChangePasswordBaseBinding {
    /**
     * Maps each input's view id to its index in the array that mapBindings fills; slot 0 holds the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_text_old_password, 1);
        sViewsWithIds.put(R.id.edit_text_new_password, 2);
        sViewsWithIds.put(R.id.edit_text_new_password_confirm, 3);
    }

    public User mUser;
    public long mDirtyFlags = -1L;

    public ProfileChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three inputs at indices 1 to 3 of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows sViewsWithIds: 2 is the new password, 3 its confirmation and 1
        // the old one, in the order the base constructor takes them.
        super(bindingComponent, root, (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets data binding find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setUser(User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.user == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
