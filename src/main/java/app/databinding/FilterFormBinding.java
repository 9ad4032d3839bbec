/*
 * Holds the filter screen's views as final fields filled once by the constructor, plus the terms
 * and category variables; a subclass implements the setters and applies them to the views. Callers
 * obtain an instance through inflate, which builds it from fragment_entity_filter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;
import app.renronex.FilterView;
import com.upgroup.upfit.R;

/**
 * Filter form base: three spinners, a radio group, an apply button, a reset text and an included
 * toolbar. terms and category match the two abstract setters.
 */
public abstract class FilterFormBinding extends ViewDataBinding {

    public final Spinner areaSpinner;
    public final Button applyButton;
    public final Spinner citySpinner;
    public final Spinner categorySpinner;
    public final ConstraintLayout filterLayout;
    public final RadioGroup radioGroup;
    public final ToolbarBaseBinding titleHeader;
    public final TextView resetText;

    public static FilterFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding registered for this layout with the default
        // component; the cast throws ClassCastException if that binding is not a
        // FilterFormBinding.
        return (FilterFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entity_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTerms(ActionCallback terms);

    public abstract void setCategory(FilterView category);

    public FilterFormBinding(Object bindingComponent, View root, Spinner areaSpinner, Button applyButton, Spinner citySpinner, Spinner categorySpinner, ConstraintLayout filterLayout, RadioGroup radioGroup, ToolbarBaseBinding titleHeader, TextView resetText) {
        // Passes 1 as the local field count, so the base class keeps one slot for an observed
        // field.
        super(bindingComponent, root, 1);
        this.areaSpinner = areaSpinner;
        this.applyButton = applyButton;
        this.citySpinner = citySpinner;
        this.categorySpinner = categorySpinner;
        this.filterLayout = filterLayout;
        this.radioGroup = radioGroup;
        // titleHeader is the included toolbar's own binding, not a view, so values for the toolbar
        // are set on that child binding.
        this.titleHeader = titleHeader;
        this.resetText = resetText;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }

    public ActionCallback terms;
    public FilterView category;
}
