/*
 * Base binding for a layout whose one named view is a FrameLayout container; it has no variables
 * and tracks no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;

    public FrameLayoutBinding(Object bindingComponent, View root, FrameLayout frameContainer) {
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
    }
}
