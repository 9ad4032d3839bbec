/*
 * Declares an abstract binding for the forced password update screen. It holds a button, an
 * included change-password binding, a layout, a progress bar and a message text, with a
 * ForcePasswordView view model that subclasses bind through setViewModel. The static inflate
 * method builds fragment_force_password_update_ and returns its binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.validation.ForcePasswordView;

public abstract class ProgressBaseBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public final Button button;

    public final ProfileChangePasswordBaseBinding inclusion;

    public final ConstraintLayout layout;

    public final TextView messageView;

    public final ProgressBar progressBar;

    public ForcePasswordView viewModel;



    public ProgressBaseBinding(Object bindingComponent, View root, Button button, ProfileChangePasswordBaseBinding inclusion, ConstraintLayout layout, ProgressBar progressBar, TextView messageView)
    {
        // Unlike the sibling bindings, this passes 1, which reserves one observed local field for
        // subclasses to register.
        super(bindingComponent, root, 1);

        this.button = button;
        // The included layout's own binding is kept so that callers can reach its views and
        // variables.
        this.inclusion = inclusion;
        this.layout = layout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }


    public abstract void setViewModel(ForcePasswordView newViewModel);

    public static ProgressBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Inflates with the library's default binding component.
        return ViewDataBinding.<ProgressBaseBinding>inflateInternal(inflater, R.layout.fragment_force_password_update_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
