package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the spinner view and has no bindable variables.
 */
public abstract class SpinnerBinding extends ViewDataBinding {
    public final Spinner languageSpinner;

    public SpinnerBinding(Object obj, View view, Spinner spinner) {
        super(obj, view, 0);
        this.languageSpinner = spinner;
    }
}
