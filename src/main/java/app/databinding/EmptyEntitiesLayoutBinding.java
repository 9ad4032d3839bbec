/*
 * setIcon and setTitle store a value, raise its bit under the lock and request a rebind.
 * executeBindings snapshots and clears the bits and writes only the views they name. The
 * constructor maps three slots, clears their tags, tags the root with this binding and calls
 * invalidateAll, so the first pass sets both views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;

import rs.pelveno.app.BR;

/**
 * Binding of empty_entities_layout, the icon and message a list shows when it has no entities.
 * Dirty bits: 1 icon, 2 title, 4 full rebind.
 */
public final class EmptyEntitiesLayoutBinding extends EntityInfoBinding {
    /**
     * -1 marks all bits until invalidateAll narrows it to the full-pass bit 4.
     */
    public long mDirtyFlags = -1L;

    public EmptyEntitiesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EmptyEntitiesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 the icon and 2 the title.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is icon (1) or full pass (4); a null icon clears the image.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setImageDrawable(mIcon);
        }
        // 0x6 is title (2) or full pass (4). For example, setTitle alone gives 2 & 0x6 = 2, so the
        // icon is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never schedules a pass.
        return false;
    }
}
