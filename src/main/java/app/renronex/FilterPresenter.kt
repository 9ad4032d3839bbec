/*
 * Serializes a FilterActionComplete to JSON and stores it in SharedPreferences under
 * "filter_data", the key GymListPresenter.clearFilters removes; prefs is lateinit and must be
 * assigned before saveFilter runs.
 */
package app.renronex

import android.content.SharedPreferences
import app.base.BasePresenter
import json.JsonMapper
import rs.pelveno.app.core.events.FilterActionComplete

/**
 * Presenter for the filter gym screen
 */
internal class FilterPresenter(filterView: FilterView) : BasePresenter<FilterView>(filterView) {

    lateinit var prefs: SharedPreferences

    fun saveFilter(filterActionComplete: FilterActionComplete?) {
        val jsonString = JsonMapper.instance().adapter(FilterActionComplete::class.java).toJson(filterActionComplete)


        prefs.edit().putString("filter_data", jsonString).apply()
    }
}
