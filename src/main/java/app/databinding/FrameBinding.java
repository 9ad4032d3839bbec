/*
 * Base binding for a layout whose only bound view is a FrameLayout, stored in layout, with no
 * variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout layout;

    public FrameBinding(Object bindingComponent, View root, FrameLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

}
