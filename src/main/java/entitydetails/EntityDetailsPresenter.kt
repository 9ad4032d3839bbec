package entitydetails

import api.AppServiceClient
import app.base.BaseViewPresenter
import reactive.ConsumerObserver

internal class EntityDetailsPresenter(entityDetailsView: EntityDetailsView, val entityId: String?) : BaseViewPresenter<EntityDetailsView>(entityDetailsView) {

    /**
     * Both must be assigned before first use, or lateinit access throws.
     */
    lateinit var useCase: AppServiceClient
    lateinit var repository: ConsumerObserver

    init {
        // a list is built here but never kept
        ArrayList<Any>()
    }

}
