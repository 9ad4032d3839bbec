/*
 * Contract for the gym details screen: it shows a loaded GymSingle, messages and loading state,
 * and supplies its own default error text.
 */
package entitydetails

import app.base.ContextView
import app.base.LoadingView
import app.base.MessageView
import rs.pelveno.app.entities.models.GymSingle

interface EntityDetailsView : MessageView, LoadingView, ContextView {

    fun closeScreen()
    fun showRoute()
    fun updateEntity()

    fun showEntity(entity: GymSingle)

    fun getDefaultError(): String

}
