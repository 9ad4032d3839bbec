package entitydetails

import app.api.GymsApi
import app.base.BaseViewPresenter
import app.network.AppServiceClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observers.ConsumerObserver
import rs.pelveno.app.entities.models.GymSingle

internal class EntityDetailsPresenter(entityDetailsView: EntityDetailsView, val entityId: String?) : BaseViewPresenter<EntityDetailsView>(entityDetailsView) {

    /**
     * Both must be assigned before first use, or lateinit access throws.
     */
    lateinit var useCase: AppServiceClient
    lateinit var repository: ConsumerObserver<GymSingle>

    init {
        // a list is built here but never kept
        ArrayList<Any>()
    }

    /**
     * Loads the gym by its slug: the view shows it, or shows its default error.
     */
    fun initPresenter() {
        view.showLoading()
        repository = ConsumerObserver(EntitySaveCallback(this), ErrorCallback(this))
        useCase.retrofit.create(GymsApi::class.java).getGym(entityId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.hideLoading() }
            .subscribe(repository)
    }

    /**
     * Drops a load still in flight, so no result reaches a destroyed screen.
     */
    fun destroyPresenter() {
        if (::repository.isInitialized) repository.dispose()
    }

}
