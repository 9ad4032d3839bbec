/*
 * Base binding for a day-hours layout, holding no views and registering zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDayHoursBinding extends ViewDataBinding {

    public AbstractDayHoursBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
