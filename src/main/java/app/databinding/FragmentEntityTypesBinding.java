/*
 * Abstract binding for the fragment_entity_types layout. It exposes the RecyclerView and declares
 * an adapter variable and a layout manager variable, whose setters a generated subclass
 * implements. The getters return only what is held in the protected fields. inflate asks
 * DataBindingUtil for whichever binding class belongs to this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EntityTypesAdapter;
import com.upgroup.upfit.R;

/**
 * Base for a layout holding one RecyclerView. Items and layoutManager cache the values last given
 * to their setters.
 */
public abstract class FragmentEntityTypesBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;


    protected EntityTypesAdapter items;

    protected LinearLayoutManager layoutManager;

    public final RecyclerView recyclerView;



    public FragmentEntityTypesBinding(Object bindingComponent, View root, RecyclerView recyclerView)
    {
        // The 0 tells the base class that this binding observes no local fields.
        super(bindingComponent, root, 0);

        this.recyclerView = recyclerView;
    }


    public abstract void setItems(EntityTypesAdapter newItems);


    public abstract void setLayoutManager(LinearLayoutManager newLayoutManager);


    /**
     * Returns null until a value has been stored in items.
     */
    public EntityTypesAdapter getItems()
    {
        return items;
    }


    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }


    public static FragmentEntityTypesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // The return type is inferred from the declared result, so the binding DataBindingUtil
        // creates for this layout must be a subclass of this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_entity_types, root, attachToRoot);
    }
}
