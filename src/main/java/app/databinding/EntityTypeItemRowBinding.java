/*
 * Binds a row that shows a single title string: setTitle stores the text and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings pushes the title into the text view when either
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import rs.pelveno.app.BR;

public final class EntityTypeItemRowBinding extends TitleBinding {
    public long mDirtyFlags;

    public EntityTypeItemRowBinding(DataBindingComponent component, View view) {
        // Two slots: 0 the root layout, 1 the title view, both located through their binding tags
        // since no id map is passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private EntityTypeItemRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        // Mask 3 covers both bits; example: after setTitle("Gyms") the flags are 1, 1 & 3 is 1, so
        // the text view shows "Gyms".
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with the full-invalidation bit, which mask 3 in
            // executeBindings also matches.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
