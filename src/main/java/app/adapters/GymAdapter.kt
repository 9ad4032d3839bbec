/*
 * Binds each Gym in entities to an inflated card, sets the shared listener as the row's handler
 * and hands the card's nested entityItem binding an image address. The list is read at bind time,
 * so after changing it callers call refresh to redraw.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GymItemBaseBinding
import app.renronex.GymActionListener
import com.upgroup.upfit.R
import rs.pelveno.app.entities.models.Gym

/**
 * Gym rows of the list and favourites screens (layout entity_card_item). A row click opens the
 * gym and its favourite button toggles it, both through [listener].
 */
class GymAdapter(private val context: Context?, private val listener: GymActionListener) :
    RecyclerView.Adapter<GymAdapter.GymViewHolder>() {

    /**
     * Not observed; assigning it alone leaves rows stale until refresh.
     */
    var entities: List<Gym> = emptyList()

    /** Redraws every row after [entities] changed. */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GymViewHolder {
        val binding: GymItemBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context ?: parent.context), R.layout.entity_card_item, parent, false)
        return GymViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GymViewHolder, position: Int) {
        val gym = entities[position]
        holder.binding.setGym(gym)
        holder.binding.setHandler(listener)
        // The row's top image is the gym's featured photo.
        holder.binding.entityItem.setAddress(gym.photos.firstOrNull { it.isFeatured }?.url?.medium)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = entities.size

    class GymViewHolder(val binding: GymItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
