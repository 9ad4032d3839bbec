/*
 * Fills a row's title and subtitle texts and, when a colour is given, the subtitle's colour, from
 * three bindable setters. Each setter stores its value, ORs in its own dirty bit and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock and touches only the
 * views whose bit, or the full-rebind bit 8, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;

import rs.pelveno.app.BR;

/**
 * Binding of terms_item_layout, one document row: the title, and the subtitle (the link text) in
 * the colour whose resource id is the rating variable. Dirty bits: 1 rating, 2 subtitle, 4 title,
 * 8 full rebind.
 */
public final class TermsItemLayoutBinding extends EntityBaseBinding {
    public long mDirtyFlags = -1L;

    public TermsItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots (root, title and subtitle) are found by their binding tags, since no id map
        // is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TermsItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes all three masks in executeBindings, so the first pass writes
            // every view.
            mDirtyFlags = 0x8L;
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
    public void setRating(Integer newRating) {
        this.rating = newRating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
        requestRebind();
    }

    @Override
    public void setSubtitle(String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override
    public void setTitle(String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a setter called during the pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the rating bit plus full rebind: after setRating alone the flags are 0x1, 0x1 &
        // 0x9 is 1 and the colour is set, while 0x2 from setSubtitle gives 0 and leaves the colour
        // alone.
        Integer colorRes = this.rating;
        // No colour resource keeps the colour the layout gives.
        if ((dirtyFlags & 0x9L) != 0 && colorRes != null && colorRes != 0) {
            this.subtitleView.setTextColor(getColorFromResource(this.subtitleView, colorRes));
        }
        // 0xa pairs the subtitle bit 2 with bit 8; after setTitle alone, 0x4 & 0xa is 0 and the
        // subtitle is not rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id this binding does not declare returns false; a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.rating == variableId) {
            setRating((Integer) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
