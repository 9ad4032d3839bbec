/*
 * Base binding for a layout whose only bound view is a SubsamplingScaleImageView, held in
 * imageView; it declares no variables and passes 0 observed fields to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ScaleImageBinding extends ViewDataBinding {

    public final SubsamplingScaleImageView imageView;


    public ScaleImageBinding(Object bindingComponent, View root, SubsamplingScaleImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }
}
