package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;
import de.hdodenhof.circleimageview.CircleImageView;
import rs.pelveno.app.login.models.User;

/**
 * Profile screen views. No bindable value is tied to a view in this class, so which view shows
 * which value is decided by the subclass setters.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public String mFirstName;
    public String mLastName;
    public String mEmail;
    public String mPhone;
    public ProfileView mMembership;
    /**
     * Age is a boxed Integer and can be null, so unboxing it without a check throws
     * NullPointerException.
     */
    public Integer mAge;
    public User mUser;
    public final TextView nameView;
    public final CircleImageView avatarView;
    public final TextView firstNameView;
    public final TextView lastNameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView birthdateView;
    public final TextView addressView;
    public final TextView membershipView;

    public ProfileBinding(Object bindingComponent, View root_
        , TextView nameView, CircleImageView avatarView, TextView firstNameView
        , TextView lastNameView, TextView emailView, TextView phoneView
        , TextView birthdateView, TextView addressView, TextView membershipView) {
        super(0, root_, bindingComponent);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.birthdateView = birthdateView;
        this.addressView = addressView;
        this.membershipView = membershipView;
    }

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setEmail(String email);

    public abstract void setPhone(String phone);

    public abstract void setMembership(ProfileView membership);

    public abstract void setAge(Integer age);

    public abstract void setUser(User user);
}
