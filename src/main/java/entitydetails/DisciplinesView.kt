/*
 * Screen contract for listing disciplines, with messages, loading state and context access.
 */
package entitydetails

import app.base.ContextView
import app.base.LoadingView
import app.base.MessageView
import rs.pelveno.app.entities.models.Discipline

interface DisciplinesView : MessageView, LoadingView, ContextView {

    fun showDisciplines(disciplines: List<Discipline>)
}
