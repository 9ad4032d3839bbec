package entitydetails

import app.base.ContextView
import app.base.LoadingView
import app.base.MessageView
import rs.pelveno.app.entities.models.GymSingle

internal interface EntityDetailsView : MessageView, LoadingView, ContextView {

    fun showError()
    fun showLoading5()
    fun hideLoading2()

    fun showEntity(entity: GymSingle)

    /**
     * Read by ErrorCallback when it reports a failure.
     */
    val entityId: String

}
