package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import adapters.ImageBindingAdapter;
import callback.ClickCallback;
import profile.ProfileActions;

import com.upgroup.upfit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.pelveno.app.login.models.Member;
import rs.pelveno.app.login.models.User;

/**
 * Bits of dirtyFlags: 0x1 lastName, 0x2 presenter, 0x8 user, 0x10 firstName, 0x20 phone, 0x40
 * email, 0x80 age, 0x100 full rebind. Bits from 0x200 up are set only inside K0 to record null
 * checks.
 */
public final class ProfileBinding2 extends ProfileBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.textView12, 10);
    }
    public final ClickCallback clickCallback;

    public ProfileBinding2(b_2 bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 to 9 go to the parent's views, and 10 comes from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.S0(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private ProfileBinding2(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[7]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        final TextView textView12 = (TextView) bindings[10];
        this.phoneText.setTag(null);
        this.profilePictureImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardText.setTag(null);
        this.cardNumberTitle.setTag(null);
        this.ageText.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.firstNameText.setTag(null);
        this.personalDetailsInViewTitle.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is ignored by onClick, which has a single action.
        clickCallback = new ClickCallback(this, 1);
        Q0();
    }

    @Override
    public final void Q0() {
        synchronized(this) {
                // Assigning 0x100 rather than OR-ing is enough because every mask in K0 includes
                // 0x100, so all views are rebound.
                dirtyFlags = 0x100L;
        }
        T0();
    }

    /**
     * Reports true while any bit remains, including 0x2, which no view depends on.
     */
    @Override
    public final boolean O0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFirstName(String firstName) {
        this.firstName = firstName;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        f0();
        T0();
    }

    @Override
    public final void setEmail(String email) {
        this.email = email;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        f0();
        T0();
    }

    @Override
    public final void setPhone(String phone) {
        this.phone = phone;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        f0();
        T0();
    }

    @Override
    public final void setLastName(String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        f0();
        T0();
    }

    /**
     * No mask in K0 contains 0x2; onClick reads presenter when the click happens, so changing it
     * updates no view.
     */
    @Override
    public final void setPresenter(ProfileActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        f0();
        T0();
    }

    @Override
    public final void setAge(Integer age) {
        this.age = age;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        f0();
        T0();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        f0();
        T0();
    }

    /**
     * Flags are copied and cleared under the lock and the fields read after it; a setter running
     * during this pass marks its bit for the next pass.
     */
    @Override
    public final void K0() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Object _lastName = this.lastName;
        User _user = this.user;
        java.lang.String _firstName_1 = this.firstName;
        java.lang.String _phone_1 = this.phone;
        java.lang.String _email_1 = this.email;
        java.lang.Integer _age = this.age;
        java.lang.String userMemberCard = null;
        java.lang.String userMemberFirstName = null;
        java.lang.String userMemberEmail = null;
        boolean lastNameNull = false;
        boolean firstNameNull = false;
        boolean phoneNull = false;
        boolean emailNull = false;
        boolean ageNotNull = false;
        // 0 = VISIBLE, 4 = INVISIBLE
        int firstNameVisibility = 0;
        // 0 = VISIBLE, 8 = GONE
        int emailVisibility = 0;
        java.lang.String ageString = null;

        if((dirtyFlags & 0x101L) != 0) {
                lastNameNull = (_lastName) == (null);
                if((dirtyFlags & 0x101L) != 0) {
                    if(lastNameNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if((dirtyFlags & 0x108L) != 0) {
                Member userMember = null;
                java.lang.String userMemberLastName = null;

                if (_user != null) {
                    userMember = _user.getMember();
                }

                if (userMember != null) {
                    userMemberCard = userMember.getCard();
                    userMemberFirstName = userMember.getFirstName();
                    userMemberLastName = userMember.getLastName();
                    userMemberEmail = userMember.getEmail();
                }
                // With no user or member both inputs to e_2.e start null; the result goes to
                // nameText with card and email from the same member.
                userMemberFirstName = androidx.activity.e_2.e(userMemberFirstName, " ");
                userMemberFirstName = androidx.activity.e_2.e(userMemberFirstName, userMemberLastName);
        }
        if((dirtyFlags & 0x110L) != 0) {
                boolean firstNameNotNull = (_firstName_1) != (null);
                firstNameNull = (_firstName_1) == (null);

                if((dirtyFlags & 0x110L) != 0) {
                    if(firstNameNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x110L) != 0) {
                    if(firstNameNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                firstNameVisibility = (firstNameNotNull) ? 0 : 4;
        }
        if((dirtyFlags & 0x120L) != 0) {
                phoneNull = (_phone_1) == (null);
                if((dirtyFlags & 0x120L) != 0) {
                    if(phoneNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        if((dirtyFlags & 0x140L) != 0) {
                emailNull = (_email_1) == (null);
                boolean emailNotNull = (_email_1) != (null);

                if((dirtyFlags & 0x140L) != 0) {
                    if(emailNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(emailNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                emailVisibility = (emailNotNull) ? 0 : 8;
        }
        if((dirtyFlags & 0x180L) != 0) {
                ageNotNull = (_age) != (null);
                if((dirtyFlags & 0x180L) != 0) {
                    if(ageNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        // Outside a mask the local is nulled, but the matching view call below is skipped too, so
        // that null is never applied.
        if((dirtyFlags & 0x140L) != 0) {
                if(emailNull) {
                    _email_1 = "";
                }
        }
        else {
                _email_1 = null;
        }
        if((dirtyFlags & 0x101L) != 0) {
                if(lastNameNull) {
                    // A null lastName shows the ic_avatar drawable; any other value goes to
                    // ImageBindingAdapter.setImage as it is.
                    _lastName = f.a_2.a(this.profilePictureImageView.getContext(), R.drawable.ic_avatar);
                }
        }
        else {
                _lastName = null;
        }
        if((dirtyFlags & 0x120L) != 0) {
                if(phoneNull) {
                    _phone_1 = "";
                }
        }
        else {
                _phone_1 = null;
        }
        // 0x10000 is set above only for a non-null age; for example age 31 gives "31".
        if((dirtyFlags & 0x10000L) != 0) {
                if(_age != null) {
                    ageString = _age.toString();
                }
        }
        if((dirtyFlags & 0x110L) != 0) {
                if(firstNameNull) {
                    _firstName_1 = "";
                }
        }
        else {
                _firstName_1 = null;
        }
        // A null age is shown as "0" rather than left empty.
        if((dirtyFlags & 0x180L) != 0) {
                if(!ageNotNull) {
                    ageString = Integer.toString(0);
                }
        }
        else {
                ageString = null;
        }
        if((dirtyFlags & 0x120L) != 0) {
            r0.a_2.a(this.phoneText, _phone_1);
        }
        if((dirtyFlags & 0x101L) != 0) {
            ImageBindingAdapter.setImage(this.profilePictureImageView, _lastName);
        }
        if((dirtyFlags & 0x108L) != 0) {
            r0.a_2.a(this.cardText, userMemberCard);
            r0.a_2.a(this.nameText, userMemberFirstName);
            r0.a_2.a(this.emailText, userMemberEmail);
        }
        // Bit 0x100 alone: the title (resource string plus ":") and the click listener depend on
        // no variable, so they are set only on a full rebind.
        if((dirtyFlags & 0x100L) != 0) {
            r0.a_2.a(this.cardNumberTitle, this.cardNumberTitle.getResources().getString(R.string.profile_cardNumberTitle) + ":");
            this.personalDetailsInViewTitle.setOnClickListener(this.clickCallback);
        }
        if((dirtyFlags & 0x180L) != 0) {
            r0.a_2.a(this.ageText, ageString);
        }
        // A null first name shows empty text and becomes INVISIBLE, keeping its space; a null
        // email below becomes GONE instead.
        if((dirtyFlags & 0x110L) != 0) {
            r0.a_2.a(this.firstNameText, _firstName_1);
            this.firstNameText.setVisibility(firstNameVisibility);
        }
        if((dirtyFlags & 0x140L) != 0) {
            r0.a_2.a(this.personalDetailsInViewTitle, _email_1);
            this.personalDetailsInViewTitle.setVisibility(emailVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Read at click time; clicks before setPresenter, or after it is set to null, do nothing.
        ProfileActions presenter = this.presenter;
        if (presenter != null) {
            presenter.onPersonalDetailsClick();
        }
    }
    /**
     * Starts with every bit set; the constructor's Q0 replaces it with 0x100.
     */
    public long dirtyFlags = -1;
}
