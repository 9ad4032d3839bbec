/*
 * Binds a RecyclerView to an EntityTypesAdapter and a LinearLayoutManager. setItems sets bit 1 and
 * setLayoutManager sets bit 2, and invalidateAll sets bit 8. executeBindings applies each value
 * through the RecyclerViewUtilsKt helpers only when its own bit or bit 8 is set. On a full rebind
 * the adapter is bound before the layout manager.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import adapters.EntityTypesAdapter;
import app.util.RecyclerViewUtilsKt;

public final class RecyclerBinding extends FragmentEntityTypesBinding
{
    public long dirtyFlags;



    public RecyclerBinding(DataBindingComponent component, View root)
    {
        // Two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }


    private RecyclerBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        super(component, root, (RecyclerView) bindings[1]);

        // invalidateAll replaces this with 8, so the first pass binds both the adapter and the
        // layout manager.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        final long dirtyFlags;
        final EntityTypesAdapter itemsValue;
        final LinearLayoutManager layoutManagerValue;
        final boolean itemsChanged;
        final long itemsFlags;
        final boolean layoutManagerChanged;

        synchronized(this)
        {
            // Reading and zeroing the flags under the setters' lock means that a value set during
            // this pass is applied on the next one.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        itemsValue = this.items;
        layoutManagerValue = this.layoutManager;

        // Mask 9 is the items bit (1) or a full invalidate (8). For example, setLayoutManager
        // alone gives flags 2, and 2 & 9 is 0, so the adapter is left as it is.
        itemsFlags = dirtyFlags & 9L;
        itemsChanged = itemsFlags != 0L;
        // Mask 10 is the layout-manager bit (2) or a full invalidate (8).
        layoutManagerChanged = (dirtyFlags & 10L) != 0L;


        if(itemsChanged) {
            // The helper receives the stored value as is, so a null adapter set through setItems
            // is passed through unchanged.
            RecyclerViewUtilsKt.bindAdapter(this.recyclerView, itemsValue);
        }

        if(layoutManagerChanged) {
            RecyclerViewUtilsKt.bindLayoutManager(this.recyclerView, layoutManagerValue);
        }
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 8 matches both masks, so both values are rebound.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }


    @Override
    public final void setItems(EntityTypesAdapter value)
    {
        this.items = value;

        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.items);
        requestRebind();
    }


    @Override
    public final void setLayoutManager(LinearLayoutManager value)
    {
        this.layoutManager = value;

        synchronized(this)
        {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.layoutManager);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if(BR.items == variableId) {
            setItems((EntityTypesAdapter) variable);
        }
        else if(BR.layoutManager == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else {
            return false;
        }

        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed fields, so field changes never schedule a rebind here.
        return false;
    }
}
