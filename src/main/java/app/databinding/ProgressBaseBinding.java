package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.validation.ForcePasswordView;

/**
 * Base with a button, a message, a progress bar and an included header binding. ViewModel caches
 * the value last given to setViewModel.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public final Button button;

    public final ProfileHeaderBinding2 inclusion;

    public final ConstraintLayout layout;

    public final TextView messageView;

    public final ProgressBar progressBar;

    public ForcePasswordView viewModel;



    public ProgressBaseBinding(Object bindingComponent, View root, Button button, ProfileHeaderBinding2 inclusion, ConstraintLayout layout, ProgressBar progressBar, TextView messageView)
    {
        super(1, root, bindingComponent);

        this.button = button;
        this.inclusion = inclusion;
        this.layout = layout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }


    public abstract void setViewModel(ForcePasswordView newViewModel);
}
