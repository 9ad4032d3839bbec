/*
 * Binds a layout whose single mapped view is a frame. The public constructor maps one slot, and
 * the private one hands it to the superclass, clears its tag and tags the root with this binding.
 * Every access to dirtyFlags is synchronized on the instance, and invalidateAll followed by a pass
 * leaves it zero.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

/**
 * Binding with no variables: executeBindings has nothing to push and only clears the dirty flags.
 */
public final class ActivityUserValidationBinding extends FrameBinding
{
    public long dirtyFlags;



    public ActivityUserValidationBinding(DataBindingComponent component, View root)
    {
         // The one-slot array from mapBindings is handed to the private constructor, which reads
         // slot 0.
         this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }


    private ActivityUserValidationBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        super(component, root, (FrameLayout) bindings[0]);

        // -1 marks every bit dirty; invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;

        this.layout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {

            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Any nonzero bit works here. It only makes hasPendingBindings report work and
            // schedules a pass.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
