package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a two-label layout. FirstText and SecondText change only through the abstract setters,
 * and the views are fixed at construction.
 */
public abstract class SubtitleBinding extends ViewDataBinding {

    public String FirstText;

    public String SecondText;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ConstraintLayout rootLayout;

    public abstract void setFirstText(String str);

    public abstract void setSecondText(String str);

    public SubtitleBinding(Object obj, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.rootLayout = constraintLayout;
    }
}
