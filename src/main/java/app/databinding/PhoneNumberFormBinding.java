/*
 * Fills the phone-number form from a User. The member's main phone number becomes the text of one
 * EditText, and the member's email becomes the hint of the other. setUser stores the user, marks
 * bit 1 and requests a rebind, while invalidateAll marks bit 4. executeBindings acts when either
 * bit is set (mask 5).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import rs.pelveno.app.login.models.Member;
import rs.pelveno.app.login.models.User;
import rs.pelveno.app.BR;

public final class PhoneNumberFormBinding extends ProfileFormBaseBinding {
    public final static SparseIntArray sViewsWithIds;
    // Bit set of variables whose bindings still have to be executed.
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map the static views and the area-code spinner to slots 3 to 6. The two EditTexts in
        // slots 1 and 2 and the root in slot 0 are found by their binding tags.
        sparseIntArray.put(com.upgroup.upfit.R.id.textView16, 3);
        sparseIntArray.put(com.upgroup.upfit.R.id.textView26, 4);
        sparseIntArray.put(com.upgroup.upfit.R.id.select_area_code_prefix_number, 5);
        sparseIntArray.put(com.upgroup.upfit.R.id.code_prefix_spinner, 6);
    }

    public PhoneNumberFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PhoneNumberFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the spinner and the two EditTexts reach the base class. Slots 3 to 5 are mapped but
        // not kept.
        super(bindingComponent, view, (Spinner) bindings[6], (EditText) bindings[1], (EditText) bindings[2]);
        this.editTextProfileEmailUpdate.setTag(null);
        this.editTextProfilePhoneNumberValidation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.upgroup.upfit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String phoneNumber;
        boolean emailNull;
        String email;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = this.user;
        long userFlags = dirtyFlags & 5;
        String emailHint = null;
        if (userFlags != 0) {
            // A null user, or a user without a member, leaves both the phone number and the email
            // null.
            Member member = user != null ? user.getMember() : null;
            if (member != null) {
                phoneNumber = member.getPhoneNumberMain();
                email = member.getEmail();
            } else {
                phoneNumber = null;
                email = null;
            }
            emailNull = email == null;
            if (userFlags != 0) {
                dirtyFlags = emailNull ? dirtyFlags | 16 : dirtyFlags | 8;
            }
        } else {
            phoneNumber = null;
            email = null;
            emailNull = false;
        }
        long viewFlags = dirtyFlags & 5;
        if (viewFlags != 0) {
            // A missing email becomes an empty hint. For example, a member whose email is null
            // gives the hint "", while the phone text is still set from getPhoneNumberMain.
            if (emailNull) {
                email = "";
            }
            emailHint = email;
        }
        if (viewFlags != 0) {
            // Both views are written together, so a user change refreshes the phone text and the
            // email hint in the same pass.
            TextViewBindingAdapter.setText(this.editTextProfilePhoneNumberValidation, phoneNumber);
            this.editTextProfileEmailUpdate.setHint(emailHint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for executeBindings to run with whatever user is stored,
            // including null.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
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
