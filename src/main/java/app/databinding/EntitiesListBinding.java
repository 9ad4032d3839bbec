/*
 * Declares the binding for the entity list screen layout. It keeps the list, search box,
 * swipe-refresh, progress bar, floating action button, root container and included empty-state
 * binding. It also holds six bindable variables that subclasses push into those views. Callers get
 * an instance through inflate and then set the variables through the abstract setters.
 * EntitiesListBindingImpl records each change and applies it on the next rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.GymAdapter;
import app.entities.EntitiesFragment;
import com.upgroup.upfit.R;

public abstract class EntitiesListBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final EntityInfoBinding emptyView;
    public final FloatingActionButton fab;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * These fields hold the current values of the six variables. Each setter in
     * EntitiesListBindingImpl stores its value here before marking its dirty bit, and
     * executeBindings reads the values from these fields.
     */
    public Drawable icon;
    public GymAdapter adapterListener;
    public String searchQuery;
    public EntitiesFragment filter;
    public Boolean selected;
    public LinearLayoutManager layoutManager;

    public EntitiesListBinding(Object bindingComponent, View root, EntityInfoBinding emptyEntitiesLayout, FloatingActionButton floatingActionButton, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 1 is the count of local fields that the base class tracks for observable changes.
        super(bindingComponent, root, 1);
        this.emptyView = emptyEntitiesLayout;
        this.fab = floatingActionButton;
        this.container = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public static EntitiesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the fragment_entities layout with the default binding component. The cast
        // throws ClassCastException if that layout yields another binding type.
        return (EntitiesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdapterListener(GymAdapter adapterListener);

    public abstract void setIcon(Drawable icon);

    public abstract void setSearchQuery(String searchQuery);

    public abstract void setFilter(EntitiesFragment filter);

    public abstract void setSelected(Boolean selected);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
