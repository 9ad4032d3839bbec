/*
 * Declares what a filter screen must offer beyond messages and loading state: showing city and
 * discipline choices, and handling apply, reset and filter-complete callbacks.
 */
package app.renronex

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import rs.pelveno.app.core.events.FilterActionComplete
import rs.pelveno.app.entities.models.Discipline
import rs.pelveno.app.profile.models.City

interface FilterView : MessageView, LoadingView, ViewContract {

    /**
     * Show list of cities
     *
     * @param cities List of cities
     */
    fun showCities(cities: List<City>?)

    fun showDisciplines(disciplines: List<Discipline>?)

    fun onFilterComplete(filterActionComplete: FilterActionComplete?)

    fun applyFilter()

    fun resetFilter()

}
