/*
 * Fills the opening-hours layout from six string variables with a store, mark, notify, rebind
 * cycle in each setter. The bits are 0x1 working-day label, 0x2 Monday-Friday hours, 0x4 Sunday
 * hours, 0x8 weekday hours, 0x10 Saturday hours, 0x20 Sunday label and 0x40 full rebind.
 * executeBindings reads and clears the flags under the lock, snapshots the six strings, then
 * updates each text view whose test mask overlaps the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

public final class WorkingHoursBinding extends AbstractWorkingHoursBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids for slots 7 to 11. Slot 0 is the root and slots 1 to 6 are the views that take bound
        // text, twelve slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.working_day_label, 7);
        sViewsWithIds.put(R.id.monday_friday_label, 8);
        sViewsWithIds.put(R.id.saturday_label, 9);
        sViewsWithIds.put(R.id.sunday_label, 10);
        sViewsWithIds.put(R.id.textView46, 11);
    }

    public WorkingHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private WorkingHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Tags are cleared on the root and on the six views that executeBindings writes; the views
        // from slots 7 to 10 are left as they are.
        this.mondayFridayHours.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sundayHours.setTag(null);
        this.sundayLabel.setTag(null);
        this.sundayTitle.setTag(null);
        this.weekDaysHeading.setTag(null);
        this.weekdayHours.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs last, once every field is assigned, so the first pass can reach every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns 0x40 outright, so the next executeBindings rewrites all six bound text views.
                mDirtyFlags = 0x40L;
        }
        // requestRebind only schedules the pass, so invalidateAll returns before any view changes.
        requestRebind();
    }

    @Override
    public final void setSaturdayHours(String saturdayHours) {
        // The value is stored before its bit is marked, so an executeBindings that sees the bit also reads the
        // new value.
        this.SaturdayHours = saturdayHours;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // After the bit is set, observers are told of the change and a pass is scheduled; setters
        // called before that pass share it.
        notifyPropertyChanged(BR.saturdayHours);
        super.requestRebind();
    }

    @Override
    public final void setWeekdayHours(String weekdayHours) {
        this.WeekdayHours = weekdayHours;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.weekdayHours);
        super.requestRebind();
    }

    @Override
    public final void setMondayFridayHours(String mondayFridayHours) {
        this.MondayFridayHours = mondayFridayHours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mondayFridayHours);
        super.requestRebind();
    }

    @Override
    public final void setSundayHours(String sundayHours) {
        this.SundayHours = sundayHours;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sundayHours);
        super.requestRebind();
    }

    @Override
    public final void setWorkingDayLabel(String workingDayLabel) {
        this.WorkingDayLabel = workingDayLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workingDayLabel);
        super.requestRebind();
    }

    @Override
    public final void setSundayLabel(String sundayLabel) {
        this.SundayLabel = sundayLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sundayLabel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under one lock, so a setter that runs during this pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String workingDayLabelValue = this.WorkingDayLabel;
        java.lang.String mondayFridayHoursValue = this.MondayFridayHours;
        java.lang.String sundayHoursValue = this.SundayHours;
        java.lang.String weekdayHoursValue = this.WeekdayHours;
        java.lang.String saturdayHoursValue = this.SaturdayHours;
        java.lang.String sundayLabelValue = this.SundayLabel;

        // Each mask is one variable bit plus 0x40. Example: setSundayHours alone gives flags 0x4,
        // so only the 0x44 test passes and one view changes; after invalidateAll, 0x40 passes all
        // six tests.
        if ((dirtyFlags & 0x50L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text, so repeated passes do not reset it.
            TextViewBindingAdapter.setText(this.mondayFridayHours, saturdayHoursValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.sundayHours, mondayFridayHoursValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.sundayLabel, weekdayHoursValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.sundayTitle, workingDayLabelValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.weekDaysHeading, sundayLabelValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.weekdayHours, sundayHoursValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.workingDayLabel == variableId) {
            setWorkingDayLabel((String) variable);
        } else if (BR.mondayFridayHours == variableId) {
            setMondayFridayHours((String) variable);
        } else if (BR.sundayHours == variableId) {
            setSundayHours((String) variable);
        } else if (BR.weekdayHours == variableId) {
            setWeekdayHours((String) variable);
        } else if (BR.saturdayHours == variableId) {
            setSaturdayHours((String) variable);
        } else if (BR.sundayLabel == variableId) {
            setSundayLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
