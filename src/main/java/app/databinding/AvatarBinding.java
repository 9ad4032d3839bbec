/*
 * Holds the avatar picker's views as final fields, plus the image and title variables whose
 * setters a subclass implements to push new values into those views. Callers get an instance
 * through inflate and then pass values through setTitle and setImage.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import app.validation.ValidateProfilePictureView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

/**
 * Avatar picker base: image, progress bar, title and action button. title and image match the
 * abstract setters.
 */
public abstract class AvatarBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final Button actionButton;

    public abstract void setTitle(String title);

    public abstract void setImage(ValidateProfilePictureView image);

    public AvatarBinding(Object bindingComponent, View root, CircleImageView avatar, ProgressBar progressBar, TextView titleText, Button actionButton) {
        // Passes 0 as the local field count, so the base class watches no observable fields for
        // this layout.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }

    public ValidateProfilePictureView image;
    protected String title;

    /** title is protected, so Kotlin's `binding.title = x` goes through setTitle and rebinds. */
    public String getTitle() {
        return title;
    }

    public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding created for fragment_validate_profile_picture is
        // an AvatarBinding; otherwise it throws ClassCastException.
        return (AvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_validate_profile_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
