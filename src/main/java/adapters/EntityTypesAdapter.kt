/*
 * Feeds a RecyclerView one title row per string in items, inflating entity_type_item_row with the
 * given context and binding the string as the row's title.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import com.upgroup.upfit.R

/**
 * Rows of the gym's discipline names.
 */
class EntityTypesAdapter(private val context: Context) :
    RecyclerView.Adapter<EntityTypesAdapter.ItemHolder>() {

    /**
     * Read on each bind and not observed; after replacing or changing it the caller must notify
     * the adapter.
     */
    var items: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.entity_type_item_row, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setTitle(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ItemHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)
}
