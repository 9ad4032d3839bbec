/*
 * Applies the entity list variables to the views through a dirty-bit scheme. Each setter stores
 * its value, ORs one bit into dirtyFlags (2 filter, 8 layout manager, 16 icon, 32 selected, 64
 * adapter, 128 search query) and requests a rebind. executeBindings later updates only the views
 * whose bit, or the full-rebind bit 256, is set. invalidateAll sets 256 so that every view is
 * rebound, and the constructor calls it once so the first pass is complete. The binding is also
 * the fab's click handler, which opens a filter fragment inside the list's filter container.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.GymAdapter;
import callback.ClickCallback;
import app.entities.EntitiesFragment;
import app.entities.EntityFilterFragment;
import app.util.RecyclerViewUtilsKt;
import rs.pelveno.app.BR;

public final class EntitiesListBindingImpl extends EntitiesListBinding implements ClickCallback.ClickHandler {
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    public final static SparseIntArray sViewsWithIds;
    /**
     * Routes fab clicks back to this binding with source id 1. onClick does not read the id.
     */
    public final ClickCallback clickCallback;
    // Bit set of variables whose bindings still have to be executed.
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the container, 1 the list, 2 the fab and 3 the included empty view, then 4 to
        // 7 are id-mapped views. Slot 7, the filter container, is kept in no field; onClick
        // reaches it by id.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"empty_entities_layout"}, new int[]{3}, new int[]{com.upgroup.upfit.R.layout.empty_entities_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.upgroup.upfit.R.id.progressBar, 4);
        sparseIntArray.put(com.upgroup.upfit.R.id.searchView, 5);
        sparseIntArray.put(com.upgroup.upfit.R.id.swiperefresh, 6);
        sparseIntArray.put(com.upgroup.upfit.R.id.fragment_entity_filter_container, 7);
    }

    public EntitiesListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an 8-slot array from the static tables, and the private constructor
        // unpacks that array by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private EntitiesListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EntityInfoBinding) bindings[3], (FloatingActionButton) bindings[2], (ConstraintLayout) bindings[0], (ProgressBar) bindings[4], (RecyclerView) bindings[1], (SearchView) bindings[5], (SwipeRefreshLayout) bindings[6]);
        ViewDataBinding binding = this.emptyView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Clears the tags on the bound views after mapBindings has used them to fill their slots.
        this.fab.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // found from the view.
        view.setTag(com.upgroup.upfit.R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int colorButton;
        long flags;
        synchronized (this) {
            // Takes the pending bits and clears them under the lock. A setter that runs after this
            // point adds its bit to the cleared field and requests another pass, so its change is
            // not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntitiesFragment entitiesFragment = this.filter;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        Drawable drawable = this.icon;
        Boolean selectedValue = this.selected;
        GymAdapter listener = this.adapterListener;
        String query = null;
        // Each mask tests a variable's own bit together with 256, so a full rebind refreshes
        // everything. For example, 258 is 2 (filter) plus 256.
        long filterDirty = flags & 258;
        int fabVisibility = 0;
        if (filterDirty != 0) {
            boolean hasFilter = entitiesFragment != null;
            if (filterDirty != 0) {
                flags |= hasFilter ? 1024L : 512L;
            }
            // The fab is VISIBLE only when a filter fragment is set, otherwise it is GONE.
            fabVisibility = hasFilter ? View.VISIBLE : View.GONE;
        }
        long selectedDirty = flags & 288;
        if (selectedDirty != 0) {
            // Boolean.TRUE.equals treats null as false. An unset selected therefore tints the fab
            // dark gray, and only TRUE gives orange.
            boolean isSelected = Boolean.TRUE.equals(selectedValue);
            if (selectedDirty != 0) {
                flags |= isSelected ? 4096L : 2048L;
            }
            colorButton = isSelected ? ViewDataBinding.getColorFromResource(this.fab, com.upgroup.upfit.R.color.orange) : ViewDataBinding.getColorFromResource(this.fab, com.upgroup.upfit.R.color.dark_gray);
        } else {
            colorButton = 0;
        }
        long adapterDirty = flags & 320;
        // The query is read only when bit 128 or bit 256 is set. Otherwise it stays null, and
        // setTitle below is skipped as well.
        if ((flags & 384) != 0) {
            query = this.searchQuery;
        }
        long visibilityDirty = flags & 258;
        if (visibilityDirty != 0) {
            this.fab.setVisibility(fabVisibility);
        }
        // Background tint lists need API 21, so on older builds the fab keeps its default tint.
        if ((flags & 288) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.fab.setBackgroundTintList(ColorStateList.valueOf(colorButton));
        }
        // Example: after setIcon alone, flags is 16, and 16 & 272 is nonzero, so only the empty
        // view's icon is updated here.
        if ((flags & 272) != 0) {
            this.emptyView.setIcon(drawable);
        }
        if ((256 & flags) != 0) {
            // Attached only on a full rebind. onClick reads filter at click time.
            this.fab.setOnClickListener(this.clickCallback);
        }
        if (adapterDirty != 0) {
            RecyclerViewUtilsKt.bindAdapter(this.recyclerView, listener);
        }
        if ((flags & 264) != 0) {
            RecyclerViewUtilsKt.bindLayoutManager(this.recyclerView, linearLayoutManager);
        }
        if ((flags & 384) != 0) {
            this.emptyView.setTitle(query);
        }
        // Runs the included binding's pending work after the icon and title above were pushed into
        // it, so they show in this same pass.
        executeBindingsOn(this.emptyView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while this layout has unapplied bits. Otherwise the included empty view
            // decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings matches 256, so the next pass rebinds all six
            // variables and attaches the click listener.
            this.dirtyFlags = 256;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setAdapterListener(GymAdapter adapterListener) {
        this.adapterListener = adapterListener;
        synchronized (this) {
            // Bit 64 drives bindAdapter. notifyPropertyChanged tells the binding's registered
            // observers that adapterListener changed.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.adapterListener);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.icon);
        requestRebind();
    }

    @Override
    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        synchronized (this) {
            // Bit 128 controls both reading searchQuery and setting the empty view title.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.searchQuery);
        requestRebind();
    }

    @Override
    public final void setFilter(EntitiesFragment filter) {
        this.filter = filter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.filter);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.selected);
        requestRebind();
    }

    @Override
    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.layoutManager);
        requestRebind();
    }

    // Opens the entity filter screen in the list's filter container.
    @Override
    public final void onClick(int sourceId) {
        // With no filter fragment set, the click does nothing. Otherwise that fragment's child
        // fragment manager hosts the new filter fragment.
        Fragment entitiesFragment = this.filter;
        if (entitiesFragment != null) {
            Log.i("entityFragment", "CLICKED");
            Fragment filterFragment = new EntityFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("is_entity_filter", 1);
            filterFragment.setArguments(bundle);
            FragmentManager fragmentManager = entitiesFragment.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(com.upgroup.upfit.R.id.fragment_entity_filter_container, filterFragment, null);
            // Adding the transaction to the back stack lets a back press pop the filter fragment
            // off again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the matching setter. An unknown id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.adapterListener == variableId) {
            setAdapterListener((GymAdapter) variable);
        } else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (BR.searchQuery == variableId) {
            setSearchQuery((String) variable);
        } else if (BR.filter == variableId) {
            setFilter((EntitiesFragment) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.layoutManager == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this method reports no field change as requiring a
        // rebind.
        return false;
    }
}
