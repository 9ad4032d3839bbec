/*
 * Abstract binding for a layout with two text labels in a constraint layout; subclasses implement
 * the setters that store firstText and secondText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {

    public String firstText;

    public String secondText;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ConstraintLayout rootLayout;

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public SubtitleBinding(Object bindingComponent, View root, TextView firstLabel, TextView secondLabel, ConstraintLayout rootLayout) {
        // Zero local observable fields are tracked.
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.rootLayout = rootLayout;
    }
}
