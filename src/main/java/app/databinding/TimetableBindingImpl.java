/*
 * Concrete timetable binding: the constructor maps the root plus the tab layout and pager by id,
 * passes them to the base constructor, registers itself on the root and marks itself dirty. With
 * no variables, each pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.upgroup.upfit.R;

import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;

public final class TimetableBindingImpl extends TimetableBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public TimetableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the tagged root ConstraintLayout, and sViewsWithIds puts the tab
        // layout in slot 1 and the pager in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: pager comes from slot 2 and tabLayout from slot
        // 1.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (HeightWrappedViewPager) bindings[2],
                (TabLayout) bindings[1]
        );

        layout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_fragment_entity_activities_timetable, 1);
        sViewsWithIds.put(R.id.pager_fragment_entity_activities_timetable, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; nothing else in this class sets a bit.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {

        // synchronize flags
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
