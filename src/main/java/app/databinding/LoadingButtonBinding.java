/*
 * Binding for a layout with an action button, a title, a progress bar and a status text; the
 * static inflate factory has data binding inflate one fixed layout resource with the default
 * component and casts the result to this type.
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

public abstract class LoadingButtonBinding extends ViewDataBinding {
    public static final int ZERO_INDEX;
    public final Button actionButton;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView statusView;

    static {
        ZERO_INDEX = 0;
    }

    public LoadingButtonBinding(Object bindingComponent, View root_
        , Button actionButton, TextView titleView, ProgressBar progressBar, TextView statusView) {
        super(bindingComponent, root_, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if data binding generated a subclass of this type for
        // fragment_reset_password_call_contact_center; otherwise it throws ClassCastException.
        return (LoadingButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_call_contact_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
