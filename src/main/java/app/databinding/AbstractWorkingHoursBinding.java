/*
 * Base binding for a contact item layout that shows opening hours. Ten text views arrive through
 * the constructor, while the three day rows and the two action views are looked up by id on the
 * root. inflate builds the concrete binding for that layout through the default binding component
 * and casts it. Subclasses implement the six string setters, which fill the public string fields
 * that their executeBindings later copies into views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

public abstract class AbstractWorkingHoursBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;
    public final TextView mondayFridayHours;
    public final TextView mondayFridayLabel;
    public final TextView saturdayHours;
    public final TextView saturdayLabel;
    public final TextView sundayHours;
    public final TextView sundayLabel;
    public final TextView sundayTitle;
    public final TextView weekDaysHeading;
    public final TextView weekdayHours;
    public final TextView workingDayLabel;
    /**
     * The three rows of hours and the two office actions (show on the map, navigate), found by id.
     */
    public final View weekdayHoursRow;
    public final View saturdayHoursRow;
    public final View sundayHoursRow;
    public final View primaryAction;
    public final View secondaryAction;
    public String WeekdayHours;
    public String WorkingDayLabel;
    public String SundayLabel;
    public String MondayFridayHours;
    public String SaturdayHours;
    public String SundayHours;

    public AbstractWorkingHoursBinding(Object bindingComponent, View root, TextView mondayFridayHours, TextView mondayFridayLabel
        , TextView saturdayHours, TextView saturdayLabel, TextView sundayHours
        , TextView sundayLabel, TextView sundayTitle, TextView weekDaysHeading, TextView weekdayHours
        , TextView workingDayLabel) {
        // The superclass receives zero observable fields. The view arguments are stored first; the
        // id lookups that follow read only the root and do not depend on them.
        super(bindingComponent, root, 0);
        this.mondayFridayHours = mondayFridayHours;
        this.mondayFridayLabel = mondayFridayLabel;
        this.saturdayHours = saturdayHours;
        this.saturdayLabel = saturdayLabel;
        this.sundayHours = sundayHours;
        this.sundayLabel = sundayLabel;
        this.sundayTitle = sundayTitle;
        this.weekDaysHeading = weekDaysHeading;
        this.weekdayHours = weekdayHours;
        this.workingDayLabel = workingDayLabel;
        // findViewById searches the whole tree under root and returns null when an id is absent,
        // so any of these five fields is null if the layout lacks its id.
        this.weekdayHoursRow = root.findViewById(R.id.weekday_hours_row);
        this.saturdayHoursRow = root.findViewById(R.id.saturday_hours_row);
        this.sundayHoursRow = root.findViewById(R.id.sunday_hours_row);
        this.primaryAction = root.findViewById(R.id.primary_action);
        this.secondaryAction = root.findViewById(R.id.secondary_action);
    }

    public abstract void setSaturdayHours(String SaturdayHours);

    public abstract void setWeekdayHours(String WeekdayHours);

    public abstract void setMondayFridayHours(String MondayFridayHours);

    public abstract void setSundayHours(String SundayHours);

    public abstract void setWorkingDayLabel(String WorkingDayLabel);

    public abstract void setSundayLabel(String SundayLabel);

    /**
     * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
     * returned root itself.
     */
    public static AbstractWorkingHoursBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AbstractWorkingHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
