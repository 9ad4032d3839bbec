/*
 * Base binding for a layout whose one bound view is a ConstraintLayout, kept in layout; it
 * declares no variables and watches no fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

}
