package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemsAdapter;

/**
 * Base for a layout holding one RecyclerView. Items and layoutManager cache the values last given
 * to their setters.
 */
public abstract class RecyclerBaseBinding2 extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public ItemsAdapter items;

    public LinearLayoutManager layoutManager;

    public final RecyclerView recyclerView;



    public RecyclerBaseBinding2(Object bindingComponent, View root, RecyclerView recyclerView)
    {
        super(0, root, bindingComponent);

        this.recyclerView = recyclerView;
    }


    public abstract void setItems(ItemsAdapter newItems);


    public abstract void setLayoutManager(LinearLayoutManager newLayoutManager);
}
