/*
 * Checks whether the gym matching a scanned entity uuid lies within 300 metres of the user's last
 * location. findNearbyGym fetches gyms near that location on an IO thread and handles the result
 * on the main thread. It then tells the view either to open the gym or that no gym is nearby. A
 * failure shows an error and posts a reset event instead.
 */
package app.main.rx

import android.util.Log
import callbacks.HideLoadingAction
import app.api.CheckInApi
import app.base.BasePresenter
import app.events.CheckInResetEvent
import app.network.AppServiceClient
import app.util.distanceKm
import com.google.android.gms.maps.model.LatLng
import com.upgroup.upfit.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.entities.models.Gyms

class BarcodeScanPresenter(barcodeScannerView: BarcodeScanView) : BasePresenter<BarcodeScanView>(barcodeScannerView) {

    lateinit var appServiceClient: AppServiceClient
    var subscription: ConsumerSingleObserver<Any?>? = null

    fun findNearbyGym(lastLocation: LatLng, entityUuid: String) {
        view.hideLoading()

        val request = appServiceClient.retrofit.create(CheckInApi::class.java)
            .getGyms(lastLocation.latitude, lastLocation.longitude)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(HideLoadingAction(10, this))
        val subscription = ConsumerSingleObserver<Any?>(CompletionHandler({
                it as Gyms
                val matchingGyms = it.gyms.filter { g -> g.entityUuid == entityUuid }
                matchingGyms.forEach {
                    Log.i("distanceIs", "${(distanceKm(lastLocation, LatLng(it.lat ?: 0.0, it.lng ?: 0.0))) * 1000} metra")
                    // Kilometres times 1000 give metres. At 0.25 km, 250 m opens the gym; at 0.4
                    // km, 400 m reports no nearby gym. A missing lat or lng counts as 0.0. Each
                    // matching gym is judged on its own, so several matches call the view once
                    // each.
                    if ((distanceKm(lastLocation, LatLng(it.lat ?: 0.0, it.lng ?: 0.0))) * 1000 > 300) {
                        view.showNoNearbyGym()
                    } else
                        view.openGym(entityUuid)
                }
                // No gym with this uuid was returned
                if (matchingGyms.isEmpty()) view.showNoNearbyGym()
            },0), ErrorConsumer({
                it as Throwable
                it.printStackTrace()
                // The lookup failed: the user is told and scanning resumes (doFinally hides the overlay).
                view.showError(view.hostActivity.getString(R.string.unknown_error))
                EventBus.getDefault().post(CheckInResetEvent())
            },0))
        request.subscribe(subscription)
        // The local val of the same name shadows this field inside the method. The field keeps the
        // latest observer.
        this.subscription = subscription
    }
}
