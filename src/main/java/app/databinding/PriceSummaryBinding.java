/*
 * Abstract binding for a price row with price, label and extra-price texts; mItem and mLabelText
 * hold its two variables, which PriceSummaryBindingImpl's setters store before scheduling a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timetable.ActivityTimetableItem;

public abstract class PriceSummaryBinding extends ViewDataBinding {
    public static final int ZERO_INDEX;
    public ActivityTimetableItem mItem;
    public String mLabelText;
    public final TextView priceView;
    public final TextView labelView;
    public final TextView extraPriceView;

    static {
        ZERO_INDEX = 0;
    }

    public PriceSummaryBinding(Object bindingComponent, View root_
        , TextView priceView, TextView labelView, TextView extraPriceView) {
        // Zero observed fields: the item is read once per rebind, so later changes inside it show
        // only after setItem or invalidateAll.
        super(bindingComponent, root_, 0);
        this.priceView = priceView;
        this.labelView = labelView;
        this.extraPriceView = extraPriceView;
    }

    public abstract void setItem(ActivityTimetableItem item);

    public abstract void setLabelText(String labelText);
}
