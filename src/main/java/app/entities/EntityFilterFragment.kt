/*
 * Shows a filter form with city, area and discipline spinners and a sort radio group. On creation,
 * cities, disciplines and the last saved filter are read from shared preferences, and the three
 * spinner listeners then write each choice into cityId, areaName and disciplineId. applyFilter and
 * resetFilter build a FilterActionComplete from those fields and the radio group, post it on
 * EventBus and save it through FilterPresenter. Each spinner list begins with a placeholder at
 * index 0, so list index i sits at spinner position i + 1.
 */
package app.entities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.callbacks.ActionCallback
import app.databinding.FilterFormBinding
import app.renronex.FilterPresenter
import app.renronex.FilterView
import json.JsonMapper
import app.util.getPrefs
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.FilterActionComplete
import rs.pelveno.app.core.events.FilterType
import rs.pelveno.app.core.events.SortType
import rs.pelveno.app.core.models.StringWithTag
import rs.pelveno.app.entities.models.Disciplines
import rs.pelveno.app.profile.models.Cities
import rs.pelveno.app.profile.models.City

class EntityFilterFragment : BaseFragment(), FilterView, ActionCallback{

    lateinit var binding: FilterFormBinding

    /**
     * Set only by showCities with a non-null list; onFilterComplete and CityItemSelectedListener
     * read it, so it must be set before either runs.
     */
    lateinit var cities: List<City>
    /**
     * Set only by showDisciplines; onFilterComplete walks it to find the restored discipline's
     * position.
     */
    lateinit var disciplines: List<rs.pelveno.app.entities.models.Discipline>

    /**
     * An empty string means no choice. The spinner listeners set these and both applyFilter and
     * resetFilter copy them into FilterActionComplete.
     */
    var cityId           = ""
    var areaName         = ""
    var disciplineId     = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FilterFormBinding.inflate(
            inflater, container, false
        )

        binding.terms = this
        binding.category = this
        (presenter as FilterPresenter).prefs = context!!.getPrefs()
        (presenter as FilterPresenter).view.hideLoading()
        // Missing keys fall back to JSON with an empty list, so with nothing cached only the
        // placeholder rows are shown.
        var savedCities = (presenter as FilterPresenter).prefs.getString("cities", "{\"cities\":[]}")
        val citiesRef = JsonMapper.instance().adapter(Cities::class.java).fromJson(savedCities) as Cities
        (presenter as FilterPresenter).view.showCities(citiesRef.cities)
        (presenter as FilterPresenter).view.hideLoading()
        var savedJson = (presenter as FilterPresenter).prefs.getString("disciplines", "{\"disciplines\":[]}")
        val disciplinesRef = JsonMapper.instance().adapter(Disciplines::class.java).fromJson(
            savedJson
        ) as Disciplines
        (presenter as FilterPresenter).view.showDisciplines(disciplinesRef.disciplines)
        // Cities and disciplines are shown before this restore because onFilterComplete reads both
        // lateinit lists.
        savedJson = (presenter as FilterPresenter).prefs.getString("filter_data", "null")
        // The result type is nullable; a stored null reaches onFilterComplete, which then changes
        // nothing.
        val filterData : FilterActionComplete? = JsonMapper.instance().adapter(FilterActionComplete::class.java).fromJson(
            savedJson
        )
        (presenter as FilterPresenter).view.onFilterComplete(filterData)

        // The listeners set the fragment's fields from the spinners, including positions chosen by
        // the restore above.
        binding.citySpinner.onItemSelectedListener = CityItemSelectedListener(this)
        binding.areaSpinner.onItemSelectedListener = AreaItemSelectedListener(this)
        binding.categorySpinner.onItemSelectedListener = DisciplineItemSelectedListener(this)
        return binding.root
    }

    /**
     * The cast does nothing except throw ClassCastException before super.onStart when the
     * presenter is of another type.
     */
    override fun onStart() {
        // the presenter must be a FilterPresenter
        presenter as FilterPresenter
        super.onStart()


    }

    override fun showCities(cities: List<City>?) {
        if (cities != null) {
            this.cities = cities
            // Index 0 is a placeholder tagged -1, and each city follows with its id as tag.
            val cityItems: MutableList<StringWithTag> = mutableListOf()
            cityItems.add(StringWithTag(resources.getString(R.string.filter_filterByCityPlaceholder), -1))
            for (city in cities) {
                cityItems.add(StringWithTag(city.name, city.id))
            }
            val adapter = ArrayAdapter(context!!, R.layout.spinner_dropdown_item, cityItems)
            binding.citySpinner.adapter = adapter
            binding.executePendingBindings()
        }
    }

    /**
     * Builds the filter from the current fields, publishes and saves it, then asks for this
     * fragment to be closed.
     */
    override fun applyFilter() {
        var sortType = SortType.NOTHING
        if (binding.radioGroup.checkedRadioButtonId == R.id.distance) {
            sortType = SortType.DISTANCE_SORT
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.rating) {
            sortType = SortType.RATING_SORT
        }
        // Missing arguments, or a missing or other value, give MAP_FILTER; only 1 selects
        // ENTITY_FILTER.
        val filterType = if (arguments?.getInt("is_entity_filter", 0) == 1) FilterType.ENTITY_FILTER else FilterType.MAP_FILTER
        var filterData = FilterActionComplete(filterType, cityId, areaName, disciplineId, sortType)
        EventBus.getDefault().post(filterData)
        (presenter as FilterPresenter).saveFilter(filterData)
        closeFragment()
    }

    override fun hideLoading() {

    }

    override fun showLoading() {
    }

    override fun showError(message: String?) {
        // A detached fragment has no activity, so the message is then dropped.
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun closeFragment() {
        // The fragment only posts the request; whatever subscribes to CloseCurrentFragmentEvent
        // removes it.
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    /**
     * Restores a saved filter onto the form; a null filter changes nothing.
     */
    override fun onFilterComplete(data: FilterActionComplete?) {
        if (data != null) {
            if (data.cityId.isNotEmpty()) {
                for((idx , city) in cities.withIndex()) {
                    // data.cityId holds a city name, as CityItemSelectedListener stores it; with
                    // cities [A, B] and "B", the spinner goes to position 2.
                    if (city.name == data.cityId) {
                        binding.citySpinner.setSelection(idx + 1)
                        // CityItemSelectedListener fills the area spinner later and selects this
                        // area then.
                        areaName = data.areaName
                    }
                }
            }
            if (data.disciplineId.isNotEmpty()) {
                for((idx , discipline) in disciplines.withIndex()) {
                    // disciplineId must be numeric text or toInt throws NumberFormatException; a
                    // match at index 0 selects position 1.
                    if (discipline.id == data.disciplineId.toInt()) {
                        binding.categorySpinner.setSelection(idx + 1)
                    }
                }
            }
            if (data.sortType == SortType.RATING_SORT) {
                binding.radioGroup.check(R.id.rating)
            } else if (data.sortType == SortType.DISTANCE_SORT) {
                binding.radioGroup.check(R.id.distance)
            }
        }
    }

    override fun showDisciplines(disciplines: List<rs.pelveno.app.entities.models.Discipline>?) {
        if (disciplines != null) {
            this.disciplines = disciplines
            val disciplineItems: MutableList<StringWithTag> = mutableListOf()
            // Same layout as the city list: a placeholder tagged -1, then each discipline tagged
            // with its id.
            disciplineItems.add(StringWithTag(resources.getString(R.string.filter_filterByDisciplinePlaceholder), -1))
            for (discipline in disciplines) {
                disciplineItems.add(StringWithTag(discipline.name, discipline.id))
            }
            val adapter = ArrayAdapter(context!!, R.layout.spinner_dropdown_item, disciplineItems)
            binding.categorySpinner.adapter = adapter
            binding.executePendingBindings()
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return FilterPresenter(this)
    }

    /**
     * Clears the form, then publishes and saves an empty filter, but unlike applyFilter it leaves
     * the fragment open.
     */
    override fun resetFilter() {
        binding.radioGroup.clearCheck()
        // Position 0 leads to CityItemSelectedListener's placeholder path, which also removes the
        // area list.
        binding.citySpinner.setSelection(0)
        binding.areaSpinner.setSelection(0, true)
        binding.categorySpinner.setSelection(0)

        // The fields are cleared here directly, so the posted filter is empty even before any
        // spinner callback runs.
        cityId = ""
        areaName = ""
        disciplineId = ""
        var sortType = SortType.NOTHING
        val filterType = if (arguments?.getInt("is_entity_filter", 0) == 1) FilterType.ENTITY_FILTER else FilterType.MAP_FILTER
        val filterData = FilterActionComplete(filterType, cityId, areaName, disciplineId, sortType)
        EventBus.getDefault().post(filterData)
        (presenter as FilterPresenter).saveFilter(filterData)
    }
}
