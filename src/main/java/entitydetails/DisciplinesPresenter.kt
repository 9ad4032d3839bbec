/*
 * Reads the disciplines JSON from SharedPreferences and passes the parsed list to the view; prefs
 * must be assigned before loadDisciplines runs, or the lateinit read throws.
 */
package entitydetails

import android.content.SharedPreferences
import app.base.BasePresenter
import json.JsonMapper
import rs.pelveno.app.entities.models.Disciplines

internal class DisciplinesPresenter(disciplinesView: DisciplinesView): BasePresenter<DisciplinesView>(disciplinesView) {

    lateinit var prefs: SharedPreferences

    fun loadDisciplines() {
        view.hideLoading()
        // Stored as the Disciplines object (MainPresenter); none stored reads as an empty list.
        var disciplineString = prefs.getString("disciplines", "{\"disciplines\":[]}")

        // The stored text is the whole Disciplines wrapper, and only its list reaches the view.
        var disciplines = JsonMapper.instance().adapter(Disciplines::class.java).fromJson(disciplineString) as Disciplines
        view.showDisciplines(disciplines.disciplines)
    }
}
