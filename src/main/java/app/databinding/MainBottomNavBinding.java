/*
 * Binds a layout made of a coordinator root, a view pager and an AHBottomNavigation bar, and
 * exposes them through the base class fields. The layout has no variables, so setVariable rejects
 * every id and executeBindings only clears the pending flag. invalidateAll and the constructor
 * only mark one pass and request it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public final class MainBottomNavBinding extends MainNavBaseBinding {
    public final static SparseIntArray sViewsWithIds;
    // Bit set of variables whose bindings still have to be executed.
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and navigation bar are found by id into slots 1 and 2. Slot 0, the root
        // coordinator, is found by its binding tag.
        sViewsWithIds.put(com.upgroup.upfit.R.id.viewPager, 1);
        sViewsWithIds.put(com.upgroup.upfit.R.id.bottom_navigation, 2);
    }

    public MainBottomNavBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MainBottomNavBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AHBottomNavigation) bindings[2], (CoordinatorLayout) bindings[0], (AHBottomNavigationViewPager) bindings[1]);
        this.coordinator.setTag(null);
        view.setTag(com.upgroup.upfit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
