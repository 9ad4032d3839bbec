package entitydetails

import app.api.GymsApi
import app.base.BaseViewPresenter
import app.network.AppServiceClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observers.ConsumerObserver
import rs.pelveno.app.entities.models.GymSingle

internal class EntityDetailsPresenter(entityDetailsView: EntityDetailsView, val slug: String?) : BaseViewPresenter<EntityDetailsView>(entityDetailsView) {

    /**
     * Both must be assigned before first use, or lateinit access throws.
     */
    lateinit var appServiceClient: AppServiceClient
    lateinit var subscription: ConsumerObserver<GymSingle>

    /**
     * Loads the gym by its slug: the view shows it, or shows its default error.
     */
    fun initPresenter() {
        view.showLoading()
        subscription = ConsumerObserver(EntitySaveCallback(this), ErrorCallback(this))
        appServiceClient.retrofit.create(GymsApi::class.java).getGym(slug ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.hideLoading() }
            .subscribe(subscription)
    }

    /**
     * Drops a load still in flight, so no result reaches a destroyed screen.
     */
    fun destroyPresenter() {
        if (::subscription.isInitialized) subscription.dispose()
    }

}
