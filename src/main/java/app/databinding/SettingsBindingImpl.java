/*
 * Binds the settings screen: setTerms stores the callback, sets its dirty bit and requests a
 * rebind, and executeBindings hands the callback to the toolbar binding. The full-refresh bit set
 * by invalidateAll also fills both terms items and the toolbar with fixed strings and colors. Each
 * pass ends by running the three child bindings' own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.callbacks.ActionCallback;
import rs.pelveno.app.BR;

public final class SettingsBindingImpl extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the toolbar include, 3
        // and 4 the two terms-item includes, and 5 to 8 the views found by id; of those, only slot
        // 8 is passed on, as version.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as termsItemOne and slot 3 as termsItemTwo.
        super(bindingComponent, root,
                (EntityBaseBinding) bindings[4],
                (ToolbarBaseBinding) bindings[2],
                (EntityBaseBinding) bindings[3],
                (TextView) bindings[8]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(termsItemOne);
        setContainedBinding(titleHeader);
        setContainedBinding(termsItemTwo);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"profile_title_header"},
                new int[]{2},
                new int[]{R.layout.profile_title_header});

        sIncludes.setIncludes(1,
                new String[]{"terms_item_layout", "terms_item_layout"},
                new int[]{3, 4},
                new int[]{R.layout.terms_item_layout, R.layout.terms_item_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_settings, 5);
        sViewsWithIds.put(R.id.tv_settings_section, 6);
        sViewsWithIds.put(R.id.tv_version_title, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; the terms bit is 0x8.
            mDirtyFlags = 0x10L;
        }

        titleHeader.invalidateAll();
        termsItemTwo.invalidateAll();
        termsItemOne.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (termsItemTwo.hasPendingBindings()) {
            return true;
        }
        if (termsItemOne.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {

        // synchronize flags
        final long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setTerms call during the pass sets
            // 0x8 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // variables
        final ActionCallback vTerms = mTerms;

        // flags
        final boolean haveTerms = (dirtyFlags & 0x18L) != 0L;

        // On a full refresh, both terms items get the same subtitle and accent rating and differ
        // only in title; setRating receives the color resource id, while setIndex receives the
        // color value resolved from the root's resources.
        if ((dirtyFlags & 0x10L) != 0) {
            termsItemOne.setSubtitle(getRoot().getResources().getString(R.string.get_pdf_title));
            termsItemOne.setTitle(getRoot().getResources().getString(R.string.policy_item_title));
            termsItemOne.setRating(R.color.colorAccent);
            titleHeader.setIndex(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            titleHeader.setTitle(getRoot().getResources().getString(R.string.profile_itemTerms));
            termsItemTwo.setSubtitle(getRoot().getResources().getString(R.string.get_pdf_title));
            termsItemTwo.setTitle(getRoot().getResources().getString(R.string.terms_item_title));
            termsItemTwo.setRating(R.color.colorAccent);
        }
        // haveTerms covers the terms bit 0x8 and the full-refresh bit; for example, setTerms alone
        // leaves 0x8, so only the toolbar state changes and the fixed strings are not reloaded.
        if (haveTerms) {
            titleHeader.setState(vTerms);
        }

        // executes all child bindings
        executeBindingsOn(titleHeader);
        executeBindingsOn(termsItemTwo);
        executeBindingsOn(termsItemOne);
    }

    @Override
    public final void setTerms(final ActionCallback terms) {
        mTerms = terms;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        // Observers are told that terms changed before the rebind is requested.
        notifyPropertyChanged(BR.terms);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // terms is the only variable; any other id returns false.
        if (BR.terms == variableId) {
            setTerms((ActionCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
