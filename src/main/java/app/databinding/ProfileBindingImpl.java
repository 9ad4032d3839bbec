/*
 * Binds a profile header. It shows a user's member card, full name and email, plus separate
 * first-name, last-name, email, age and avatar values, and it routes a click on the
 * personal-details title to the presenter. Each setter stores its value, ORs in its bit and
 * schedules a rebind. executeBindings copies and clears the flags under the lock, computes display
 * values only for groups whose bit or 0x100 is set, and writes only those views. Before reaching a
 * view, each null becomes empty text, the default avatar drawable or an age of "0". Clicks come
 * back from ClickCallback into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import imaging.ImageBindingAdapter;
import callback.ClickCallback;
import profile.ProfileActions;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.pelveno.app.login.models.Member;
import rs.pelveno.app.login.models.User;

/**
 * Bits of dirtyFlags: 0x1 lastName, 0x2 presenter, 0x8 user, 0x10 firstName, 0x20 phone, 0x40
 * email, 0x80 age, 0x100 full rebind. Bits from 0x200 up are set only inside executeBindings to record null
 * checks.
 */
public final class ProfileBindingImpl extends ProfileBinding implements ClickCallback.ClickHandler {

    /**
     * Only textView12 is found by id. The bound views are found through binding tags in the
     * layout, which the constructor clears with setTag(null).
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.textView12, 10);
    }
    /**
     * One callback instance serves as the click listener for every full rebind.
     */
    public final ClickCallback clickCallback;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 to 9 go to the parent's views, and 10 comes from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match ProfileBinding's constructor parameters; each slot's cast
        // must match the view found there.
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
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use.
        this.cardLabel.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardValue.setTag(null);
        this.lastNameView.setTag(null);
        this.birthdateView.setTag(null);
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        this.firstNameView.setTag(null);
        this.personalDetailsInViewTitle.setTag(null);

        // The tag lets later lookups of the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is ignored by onClick, which has a single action.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than OR-ing is enough because every mask in executeBindings includes
                // 0x100, so all views are rebound.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains, including 0x2, which no view depends on.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFirstName(String firstName) {
        // Bit 0x10 rebinds both the text and the visibility of firstNameView.
        this.firstName = firstName;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.firstName);
        requestRebind();
    }

    @Override
    public final void setEmail(String email) {
        this.email = email;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.email);
        requestRebind();
    }

    @Override
    public final void setPhone(String phone) {
        this.phone = phone;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.phone);
        requestRebind();
    }

    @Override
    public final void setLastName(String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lastName);
        requestRebind();
    }

    /**
     * No mask in executeBindings contains 0x2; onClick reads presenter when the click happens, so changing it
     * updates no view.
     */
    @Override
    public final void setPresenter(ProfileActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public final void setAge(Integer age) {
        // Bit 0x80 rebinds birthdateView only.
        this.age = age;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.age);
        requestRebind();
    }

    @Override
    public final void setUser(User user) {
        // Bit 0x8 rebinds cardValue, nameView and emailView from user.getMember(), apart from the
        // separate firstName and email variables.
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.user);
        requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock and the fields read after it; a setter running
     * during this pass marks its bit for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read only after the lock is released, so each local holds the latest value at
        // this moment.
        java.lang.String lastNameValue = this.lastName;
        User userValue = this.user;
        java.lang.String firstNameValue = this.firstName;
        // The phone variable is what reaches avatarView; loadImage receives it as an Object.
        java.lang.Object avatarImage = this.phone;
        java.lang.String emailValue = this.email;
        java.lang.Integer ageValue = this.age;
        // These stay null when bit 0x108 is clear, but then the views they feed are not written.
        java.lang.String userMemberCard = null;
        java.lang.String userMemberName = null;
        java.lang.String userMemberEmail = null;
        boolean lastNameNull = false;
        boolean firstNameNull = false;
        boolean phoneNull = false;
        boolean emailNull = false;
        boolean ageNotNull = false;
        // These defaults apply only when the group is not rebound, in which case the views are not
        // touched.
        int firstNameVisibility = View.VISIBLE;
        int emailVisibility = View.VISIBLE;
        java.lang.String ageString = null;

        // The bits recorded here and in the blocks below, from 0x200 up, note which branch was
        // taken. Of them, only 0x10000 is read again later in this method.
        if((dirtyFlags & 0x101L) != 0) {
                lastNameNull = (lastNameValue) == (null);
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

                // A null user leaves the member null, so card, name and email stay null.
                if (userValue != null) {
                    userMember = userValue.getMember();
                }

                if (userMember != null) {
                    userMemberCard = userMember.getCard();
                    userMemberName = userMember.getFirstName();
                    userMemberLastName = userMember.getLastName();
                    userMemberEmail = userMember.getEmail();
                }
                // With no user or member both parts start null; the result goes to nameView with
                // card and email from the same member.
                userMemberName = userMemberName + " ";
                userMemberName = userMemberName + userMemberLastName;
        }
        if((dirtyFlags & 0x110L) != 0) {
                boolean firstNameNotNull = (firstNameValue) != (null);
                firstNameNull = (firstNameValue) == (null);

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
                // For example, a null first name gives View.INVISIBLE, so the view keeps its
                // layout space while hidden.
                firstNameVisibility = (firstNameNotNull) ? View.VISIBLE : View.INVISIBLE;
        }
        if((dirtyFlags & 0x120L) != 0) {
                phoneNull = (avatarImage) == (null);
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
                emailNull = (emailValue) == (null);
                boolean emailNotNull = (emailValue) != (null);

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
                // A null email gives View.GONE, which also removes the view's space.
                emailVisibility = (emailNotNull) ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x180L) != 0) {
                // A non-null age sets 0x10000, which later selects the toString branch; a null age
                // sets 0x8000.
                ageNotNull = (ageValue) != (null);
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
                // The view receives empty text rather than null.
                if(emailNull) {
                    emailValue = "";
                }
        }
        else {
                emailValue = null;
        }
        if((dirtyFlags & 0x101L) != 0) {
                if(lastNameNull) {
                    lastNameValue = "";
                }
        }
        else {
                lastNameValue = null;
        }
        if((dirtyFlags & 0x120L) != 0) {
                if(phoneNull) {
                    // A null avatar URL shows the ic_avatar drawable; any other value goes to
                    // ImageBindingAdapter.loadImage as it is.
                    avatarImage = AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_avatar);
                }
        }
        else {
                avatarImage = null;
        }
        // 0x10000 is set above only for a non-null age; for example age 31 gives "31".
        if((dirtyFlags & 0x10000L) != 0) {
                if(ageValue != null) {
                    ageString = ageValue.toString();
                }
        }
        if((dirtyFlags & 0x110L) != 0) {
                if(firstNameNull) {
                    firstNameValue = "";
                }
        }
        else {
                firstNameValue = null;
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
            // avatarImage is either the phone value as given or the default drawable, depending on
            // the null check above.
            ImageBindingAdapter.loadImage(this.avatarView, avatarImage);
        }
        if((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameView, lastNameValue);
        }
        if((dirtyFlags & 0x108L) != 0) {
            // The name shown here is the member's first and last name joined by a space; it is
            // separate from firstNameView and lastNameView.
            TextViewBindingAdapter.setText(this.cardValue, userMemberCard);
            TextViewBindingAdapter.setText(this.nameView, userMemberName);
            TextViewBindingAdapter.setText(this.emailView, userMemberEmail);
        }
        // Bit 0x100 alone: the title (resource string plus ":") and the click listener depend on
        // no variable, so they are set only on a full rebind.
        if((dirtyFlags & 0x100L) != 0) {
            // The label is the profile_cardNumberTitle string with ":" appended.
            TextViewBindingAdapter.setText(this.cardLabel, this.cardLabel.getResources().getString(R.string.profile_cardNumberTitle) + ":");
            this.personalDetailsInViewTitle.setOnClickListener(this.clickCallback);
        }
        if((dirtyFlags & 0x180L) != 0) {
            // For example, age 31 shows "31" and a null age shows "0".
            TextViewBindingAdapter.setText(this.birthdateView, ageString);
        }
        // A null first name shows empty text and becomes INVISIBLE, keeping its space; a null
        // email below becomes GONE instead.
        if((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameView, firstNameValue);
            this.firstNameView.setVisibility(firstNameVisibility);
        }
        if((dirtyFlags & 0x140L) != 0) {
            // The email variable drives the text and visibility of personalDetailsInViewTitle, the
            // same view that carries the click listener, so a null email makes that view GONE and
            // it cannot be clicked.
            TextViewBindingAdapter.setText(this.personalDetailsInViewTitle, emailValue);
            this.personalDetailsInViewTitle.setVisibility(emailVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Read at click time; clicks before setPresenter, or after it is set to null, do nothing.
        ProfileActions presenter = this.presenter;
        if (presenter != null) {
            // The sourceId is not checked, so every click source leads to onPersonalDetailsClick.
            presenter.onPersonalDetailsClick();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id casts the value to its variable type and returns true; a value of the
        // wrong type throws ClassCastException, and an unknown id returns false.
        if (BR.lastName == variableId) {
            setLastName((String) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ProfileActions) variable);
        } else if (BR.user == variableId) {
            setUser((User) variable);
        } else if (BR.firstName == variableId) {
            setFirstName((String) variable);
        } else if (BR.phone == variableId) {
            setPhone((String) variable);
        } else if (BR.email == variableId) {
            setEmail((String) variable);
        } else if (BR.age == variableId) {
            setAge((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only the setters schedule rebinds.
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1;
}
