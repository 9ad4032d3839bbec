package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EntityTypesAdapter;

/**
 * Base for a layout holding one RecyclerView. Items and layoutManager cache the values last given
 * to their setters.
 */
public abstract class RecyclerBaseBinding2 extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public EntityTypesAdapter items;

    public LinearLayoutManager layoutManager;

    public final RecyclerView recyclerView;



    public RecyclerBaseBinding2(Object bindingComponent, View root, RecyclerView recyclerView)
    {
        super(bindingComponent, root, 0);

        this.recyclerView = recyclerView;
    }


    public abstract void setItems(EntityTypesAdapter newItems);


    public abstract void setLayoutManager(LinearLayoutManager newLayoutManager);
}
