package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for a button with a title, a progress bar and a status text. It declares no bindable
 * properties of its own.
 */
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
        super(0, root_, bindingComponent);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }
}
