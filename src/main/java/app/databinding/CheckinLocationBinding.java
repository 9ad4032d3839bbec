/*
 * Abstract holder for a check-in location layout binding: subclasses receive the four views
 * through the constructor and implement setCheckinLocation to store the CheckInView that their
 * click handling reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.rx.CheckInView;

public abstract class CheckinLocationBinding extends ViewDataBinding {

    public CheckInView checkinLocation;
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * The shown implementation assigns checkinLocation, sets a dirty bit and schedules a rebind.
     */
    public abstract void setCheckinLocation(CheckInView checkInView);

    public CheckinLocationBinding(Object bindingComponent, View root, Button actionButton, ConstraintLayout rootLayout, TextView titleText, TextView descriptionText) {
        // The zero tells ViewDataBinding that no observable fields are tracked locally.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
