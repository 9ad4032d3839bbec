/*
 * Gallery binding with no variables and no expressions. The constructor maps the layout's views
 * into three slots and hands them to GalleryBinding. The dirty-flag methods only track whether a
 * rebind is pending: invalidateAll marks it dirty and requests a rebind, and executeBindings
 * clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.upgroup.upfit.R;

public final class FullScreenGalleryBinding extends GalleryBinding {

    /**
     * Maps view ids that carry no binding expression to their slots, with slot 0 holding the
     * tagged root layout, so mapBindings fills an array of three.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pager_photos_full_screen_gallery, 1);
        sViewsWithIds.put(R.id.closeActivity, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings. invalidateAll
     * then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FullScreenGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FullScreenGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (ViewPager) bindings[1]);
        this.contentLayout.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
