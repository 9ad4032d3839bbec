package app.renronex

import android.content.SharedPreferences
import app.base.BasePresenter
import app.json.JsonMapper
import rs.pelveno.app.core.events.FilterActionComplete

/**
 * Presenter for the filter gym screen
 */
internal class FilterPresenter(filterView: FilterView) : BasePresenter<FilterView>(filterView) {

    lateinit var prefs: SharedPreferences

    /**
     * Stores the filter as JSON under "filter_data"; GymListPresenter.clearFilters removes that
     * key. apply() writes asynchronously.
     */
    fun saveFilter(filterActionComplete: FilterActionComplete?) {
        val jsonString = JsonMapper.instance().a(FilterActionComplete::class.java).e(filterActionComplete)


        prefs.edit().putString("filter_data", jsonString).apply()
    }
}
