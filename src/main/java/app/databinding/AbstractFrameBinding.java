/*
 * Base binding for a layout whose one bound view is a FrameLayout container. inflate builds the
 * concrete subclass from the profile container layout through the default binding component and
 * casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

public abstract class AbstractFrameBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;
    public final FrameLayout container;

    public AbstractFrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    /**
     * The cast holds only if the layout's binding class extends this type. With attachToRoot
     * false, the parent only supplies layout parameters.
     */
    public static AbstractFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AbstractFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
