package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;
    public final FrameLayout container;

    /**
     * The container is the layout root, taken from binding slot 0 by EntityMapContainerBinding.
     */
    public AbstractFrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}
