/*
 * Abstract binding for a layout with a single language spinner, passed in through the constructor
 * and kept final.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    public final Spinner languageSpinner;

    public SpinnerBinding(Object bindingComponent, View root, Spinner languageSpinner) {
        super(bindingComponent, root, 0);
        this.languageSpinner = languageSpinner;
    }
}
