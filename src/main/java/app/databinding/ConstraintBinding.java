package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only view is the root ConstraintLayout.
 */
public abstract class ConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout layout) {
        super(0, root, bindingComponent);
        this.layout = layout;
    }

}
