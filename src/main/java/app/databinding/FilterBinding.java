/*
 * Binds the filter screen. It hands the scroll view, filter layout, spinners, radio group, reset
 * text and an included title header to the base binding, and turns clicks on the apply button and
 * reset text into calls on the bound FilterView. The first pass after invalidateAll installs both
 * click listeners and sets the header's colour and title, while later passes only forward a
 * changed terms callback to the header. The category value is never pushed to a view, because
 * onClick reads it at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.callbacks.ActionCallback;
import callback.ClickCallback;
import app.renronex.FilterView;
import rs.pelveno.app.BR;

public final class FilterBinding extends FilterFormBinding implements ClickCallback.ClickHandler
{
    /**
     * Twelve slots match the count passed to mapBindings, and the static block fills in the single
     * include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);

    /**
     * Maps layout view ids to binding slots 5 to 11, so mapBindings can put those views into the
     * array that the constructor indexes.
     */
    public static final SparseIntArray VIEW_IDS;


    public final ClickCallback applyClickListener;

    public final ClickCallback resetClickListener;

    public long dirtyFlags;



    public FilterBinding(DataBindingComponent component, View root)
    {
         // Twelve slots: 1 to 3 are the layout, the apply button and the reset text, 4 is the
         // included header, and 5 to 11 come from VIEW_IDS.
         this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEW_IDS));
    }


    private FilterBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Each index here must agree with VIEW_IDS or the included-layout slot. For example, slot
        // 6 is area_spinner and slot 5 is city_spinner, so reordering either side breaks the
        // casts.
        super(component, root, (Spinner) bindings[6], (Button) bindings[2], (Spinner) bindings[5], (Spinner) bindings[7], (ConstraintLayout) bindings[1], (RadioGroup) bindings[9], (ToolbarBaseBinding) bindings[4], (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        this.applyButton.setTag(null);
        this.filterLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);

        if(titleHeader != null) {
            setContainedBinding(titleHeader);
        }

        this.resetText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 are the values that onClick switches on, one for apply and one for reset.
        applyClickListener = new ClickCallback(this, 1);
        resetClickListener = new ClickCallback(this, 2);
        // Sets the flags to 8, so the first pass installs the listeners and the header text.
        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        final long termsDirty;

        final ActionCallback terms;
        final long flags;
        final boolean fullRebind;

        synchronized(this)
        {
            flags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        terms = this.terms;
        // Mask 12 is terms (4) or a full invalidate (8), so the header receives terms on the first
        // pass even if setTerms was never called.
        termsDirty = flags & 12L;
        fullRebind = (flags & 8L) != 0L;


        // Bit 8 is set only by invalidateAll, so the listeners, colour and title are applied once
        // per full invalidate.
        if(fullRebind) {
            applyButton.setOnClickListener(applyClickListener);
            titleHeader.setIndex(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            titleHeader.setTitle(getRoot().getResources().getString(R.string.filter_title));
            resetText.setOnClickListener(resetClickListener);
        }

        if(termsDirty != 0L) {
            titleHeader.setState(terms);
        }

        // Flushes the header in the same pass so that its new colour, title and state show at
        // once.
        executeBindingsOn(titleHeader);
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included header's pending work counts too, because executeBindings flushes it.
        if(titleHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            this.dirtyFlags = 8L;
        }

        titleHeader.invalidateAll();

        requestRebind();
    }


    @Override
    public final void onClick(int sourceId)
    {
        final FilterView filterView;

        switch (sourceId) {
            case 1:
                // If no category is bound yet, the click is ignored.
                filterView = category;

                 if(filterView != null) {
                    filterView.applyFilter();
                 }

                break;

            case 2:
                // Id 2 comes from the reset text view.
                filterView = category;

                 if(filterView != null) {
                    filterView.resetFilter();
                 }

                break;

        }
    }


    @Override
    public final void setCategory(FilterView value)
    {
        this.category = value;

        synchronized(this)
        {
            // Bit 2 matches no mask in executeBindings, so setting the category causes no view
            // update; only onClick uses it.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.category);
        requestRebind();
    }


    @Override
    public final void setTerms(ActionCallback value)
    {
        this.terms = value;

        synchronized(this)
        {
            // Bit 4 is tested by the 12 mask, which leads to titleHeader.setState.
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.terms);
        requestRebind();
    }


    static
    {
        final String[] includeLayouts = {"profile_title_header"};

        // The header include sits inside the view at slot 1, the filter layout, and is bound into
        // slot 4.
        INCLUDES.setIncludes(1, includeLayouts, new int[] {4}, new int[] {R.layout.profile_title_header});

        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.city_spinner, 5);
        VIEW_IDS.put(R.id.area_spinner, 6);
        VIEW_IDS.put(R.id.discipline_spinner, 7);
        VIEW_IDS.put(R.id.sort_by_label, 8);
        VIEW_IDS.put(R.id.myRadioGroup, 9);
        VIEW_IDS.put(R.id.rating, 10);
        VIEW_IDS.put(R.id.distance, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((FilterView) variable);
        } else if (BR.terms == variableId) {
            setTerms((ActionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never trigger a rebind here.
        return false;
    }
}
