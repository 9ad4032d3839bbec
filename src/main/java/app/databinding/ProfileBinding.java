/*
 * Abstract binding for a profile layout that keeps nine views in final fields and seven mutable
 * variables: the names, email, phone, presenter, age and user. Each variable has an abstract
 * setter and no getter, so a subclass decides how setting one updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import profile.ProfileActions;
import de.hdodenhof.circleimageview.CircleImageView;
import rs.pelveno.app.login.models.User;

public abstract class ProfileBinding extends ViewDataBinding {
    public String firstName;
    public String lastName;
    public String email;
    /** The avatar's URL: every parent hands it in through setPhone. */
    public String phone;
    public ProfileActions presenter;
    /**
     * Boxed Integer, so unlike an int it can be null, and setAge accepts null.
     */
    public Integer age;
    public User user;
    public final TextView nameView;
    public final CircleImageView avatarView;
    public final TextView firstNameView;
    public final TextView lastNameView;
    public final TextView emailView;
    public final TextView cardLabel;
    public final TextView birthdateView;
    public final TextView personalDetailsInViewTitle;
    public final TextView cardValue;

    /**
     * Views are assigned by argument position, so a subclass must pass them in this order.
     */
    public ProfileBinding(Object bindingComponent, View root_
        , TextView nameView, CircleImageView avatarView, TextView firstNameView
        , TextView lastNameView, TextView emailView, TextView cardLabel
        , TextView birthdateView, TextView personalDetailsInViewTitle, TextView cardValue) {
        // Zero observed fields, so changes inside user after setUser cannot trigger a rebind
        // through field observation.
        super(bindingComponent, root_, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.emailView = emailView;
        this.cardLabel = cardLabel;
        this.birthdateView = birthdateView;
        this.personalDetailsInViewTitle = personalDetailsInViewTitle;
        this.cardValue = cardValue;
    }

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setEmail(String email);

    public abstract void setPhone(String phone);

    public abstract void setPresenter(ProfileActions presenter);

    public abstract void setAge(Integer age);

    public abstract void setUser(User user);
}
