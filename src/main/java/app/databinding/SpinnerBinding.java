package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the spinner view and has no bindable variables.
 */
public abstract class SpinnerBinding extends ViewDataBinding {
    public final Spinner spinner;

    public SpinnerBinding(Object obj, View view, Spinner spinner) {
        super(0, view, obj);
        this.spinner = spinner;
    }
}
