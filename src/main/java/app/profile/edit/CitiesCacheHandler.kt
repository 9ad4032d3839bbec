/*
 * Serializes a fetched Cities value to JSON with the shared JsonMapper and stores it in the
 * presenter's preferences under "cities", replacing any earlier copy.
 */
package app.profile.edit

import json.JsonMapper
import rs.pelveno.app.profile.models.Cities

class CitiesCacheHandler(private val presenter: ProfilePresenter) : (Cities) -> Unit {
    override fun invoke(cities: Cities) {
        val prefs = presenter.prefs
        val adapter = JsonMapper.instance().adapter(Cities::class.java)
        val edit = prefs.edit()
        edit.putString("cities", adapter.toJson(cities))
        edit.apply()
    }
}
