/*
 * Declares an abstract data binding that holds five final views of a password-reset screen: a back
 * button, title and subtitle texts, a progress bar and a contact text. The constructor hands the
 * root to ViewDataBinding with no observed fields and stores each view. The inflate method builds
 * a concrete subclass from a layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

public abstract class ButtonProgressBinding extends ViewDataBinding {
    public static final int NO_OFFSET;

    static {
        NO_OFFSET = 0;
    }

    // views
    public final Button backButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final TextView contactView;

    public ButtonProgressBinding(Object _bindingComponent, View _root, Button backButton
        , TextView titleView
        , TextView subtitleView
        , ProgressBar progressBar
        , TextView contactView
        ) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.contactView = contactView;
    }

    /**
     * Inflates R.layout.fragment_reset_password_confirm_email with the default binding component
     * and casts the result. The cast only succeeds if that layout's generated binding extends this
     * class; otherwise it throws ClassCastException.
     */
    public static ButtonProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ButtonProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_confirm_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
