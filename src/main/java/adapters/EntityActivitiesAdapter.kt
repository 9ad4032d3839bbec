/*
 * Feeds a RecyclerView one row per timetable item in items, binding the item and a label built
 * from its start and end times. The list is read on every bind and is not watched, so a caller
 * that replaces it must notify the adapter.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriceSummaryBinding
import app.timetable.ActivityTimetableItem
import com.upgroup.upfit.R

/**
 * Rows of one day's timetable: each activity with its start, end and extra charge.
 */
class EntityActivitiesAdapter(private val context: Context?) :
    RecyclerView.Adapter<EntityActivitiesAdapter.ItemHolder>() {

    var items: ArrayList<ActivityTimetableItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(DataBindingUtil.inflate(
            LayoutInflater.from(context ?: parent.context), R.layout.entity_activity_item_row, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // The row's label is the activity's time, e.g. "18:00 - 19:00".
        holder.binding.setLabelText(listOfNotNull(item.startTime, item.endTime).joinToString(" - "))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ItemHolder(val binding: PriceSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
