/*
 * Runs the check-in for the result screen. retrieveUserAndCheckIn starts loading and passes the
 * saved user to the view. checkIn sends the token, uuid and device id on an IO thread. On the main
 * thread, it hands the reply to CheckInResponseHandler or the failure to CheckInErrorHandler, and
 * it ends loading either way.
 */
package app.main.rx

import android.content.SharedPreferences
import app.api.CheckInApi
import app.base.BasePresenter
import json.JsonMapper
import app.network.AppServiceClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import rs.pelveno.app.checkin.models.CheckInResponse
import rs.pelveno.app.login.models.User

class CheckInResultPresenter(checkInResultView: CheckInResultView) :
    BasePresenter<CheckInResultView>(checkInResultView) {

    lateinit var appServiceClient: AppServiceClient
    lateinit var prefs: SharedPreferences

    var subscription: ConsumerSingleObserver<CheckInResponse>? = null

    /**
     * Hands the saved user to the view, which sends the check-in with the member's token; null
     * when nobody is logged in.
     */
    fun retrieveUserAndCheckIn() {
        view.showLoading()
        var user: User? = null
        // The stored user JSON is parsed only while the logged-in flag is true. Otherwise the view
        // receives null.
        if (prefs.getBoolean("is_user_logged_in", false)) {
            user = JsonMapper.getInstance().adapter(User::class.java).fromJson(prefs.getString("user_prefs", "{}"))
        }
        view.showUser(user)
    }

    fun checkIn(token: String, entityUuid: String, deviceId: String) {
        val subscription = ConsumerSingleObserver<CheckInResponse>(
            CompletionHandler(CheckInResponseHandler(this), 0), ErrorConsumer(CheckInErrorHandler(this), 0))
        appServiceClient.retrofit.create(CheckInApi::class.java)
            .checkIn(token, entityUuid, deviceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally { view.hideLoading() }
            .subscribe(subscription)
        this.subscription = subscription
    }

    /**
     * Each checkIn call replaces the field, so only the most recent observer is disposed here.
     */
    override fun onDestroy() {
        subscription?.dispose()
    }
}
