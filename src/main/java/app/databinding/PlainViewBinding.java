/*
 * Base binding for a layout with no named views, variables or tracked local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

    public PlainViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }


}
