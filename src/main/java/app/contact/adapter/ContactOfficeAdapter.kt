/*
 * Shows one RecyclerView row per office. Each row's data binding is filled with the office
 * address, a phone number shared by all rows, a titled store name and the office hours. Each row
 * also gets click listeners that open a map, start navigation, or pass the office to an
 * ActionClickListener. The offices list and phone are plain settable properties that never notify
 * the adapter, so a change shows only after the adapter is told about it.
 */
package app.contact.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractWorkingHoursBinding
import app.profile.edit.ProfileView
import clicklisteners.ActionClickListener
import com.upgroup.upfit.R
import rs.pelveno.app.profile.models.Office

/**
 * Adapter for contact view listing offices.
 */
public class ContactOfficeAdapter(
    private val context: Context,
    private val view: ProfileView
) : RecyclerView.Adapter<ContactOfficeAdapter.ContactViewHolder>() {

    /**
     * Rows read from this list by position, and getItemCount returns its size.
     */
    public var offices: List<Office> = listOf()
    /**
     * The same phone value is bound into every row.
     */
    public var phone: String = ""

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = AbstractWorkingHoursBinding.inflate(layoutInflater, parent, false)
        return ContactViewHolder(binding, view)
    }

    public override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val office = offices[position]
        val address: String = office.address
        val binding = holder.binding
        // The binding's slots do not hold what their names say: setSaturdayHours gets the address,
        // setSundayHours the phone, and setMondayFridayHours the title.
        binding.setSaturdayHours(address)
        binding.setSundayHours(phone)
        // The title is the localized contact_office_title string, a space, and the store name; for
        // a store named Central that is "<title> Central".
        binding.setMondayFridayHours(
                "${view.hostActivity.resources.getString(R.string.contact_office_title)} ${office.storeName}"
        )

        // with scopes the nullable time frame, so after the null check monday, saturday and sunday
        // read its fields. The listeners below are set for every office, with or without a time
        // frame.
        with(office.timeFrame) {
            if (this != null) {
                // A recycled row may have hidden the hours of an office without a time frame.
                binding.workingDayLabel.visibility = View.VISIBLE
                binding.weekdayHoursRow.visibility = View.VISIBLE
                binding.saturdayHoursRow.visibility = View.VISIBLE
                binding.sundayHoursRow.visibility = View.VISIBLE
                // A missing Monday, Saturday or Sunday shows the closed label.
                binding.setWeekdayHours(monday ?: view.hostActivity.resources.getString(R.string.contact_closed))
                binding.setWorkingDayLabel(saturday ?: view.hostActivity.resources.getString(R.string.contact_closed))
                binding.setSundayLabel(sunday ?: view.hostActivity.resources.getString(R.string.contact_closed))
            } else {
                // With no time frame, the label and all three hour rows become GONE rather than
                // INVISIBLE, so they take no space in the row.
                binding.workingDayLabel.visibility = View.GONE
                binding.weekdayHoursRow.visibility = View.GONE
                binding.saturdayHoursRow.visibility = View.GONE
                binding.sundayHoursRow.visibility = View.GONE
            }
            // Shows the office address on a map
            binding.primaryAction.setOnClickListener {
                // Each bind sets new listeners that capture the current office, so a recycled
                // holder never acts on the office it showed before.
                it.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(office.address))))
            }
            // Starts navigation to the office address
            binding.secondaryAction.setOnClickListener {
                it.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(office.address))))
            }
            // A tap on the row moves the contact map to the office
            binding.root.setOnClickListener(ActionClickListener(4, office))
            // Applies the values set above to the views at once instead of on the next frame, so a
            // recycled row does not briefly show the previous office.
            binding.executePendingBindings()
        }
    }

    /**
     * Holds the row's binding so onBindViewHolder can fill it.
     */
    public class ContactViewHolder(
        internal val binding: AbstractWorkingHoursBinding,
        private val view: ProfileView
    ) : RecyclerView.ViewHolder(binding.root)

    public override fun getItemCount(): Int = offices.size
}
