/*
 * Drives the forced password change: changePassword shows loading, sends the request through the
 * profile API on an IO thread and routes the result to the success and error handlers on the main
 * thread. loadUser reads the stored user back from preferences, and the success handler uses it to
 * update that user. Both appServiceClient and prefs are lateinit and must be assigned before
 * either method runs.
 */
package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import app.profile.network.ProfileApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonMapper
import app.network.AppServiceClient
import observers.ConsumerObserver
import rs.pelveno.app.login.models.User
import rs.pelveno.app.profile.models.ChangePasswordRequest

internal class ForcePasswordPresenter(val forcePasswordView: ForcePasswordView) : BasePresenter<ForcePasswordView>(forcePasswordView) {

    // Null until a request was sent; the fragment disposes it when it stops.
    var disposable: ConsumerObserver<*>? = null

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    fun loadUser(): User? {
        // Returns null unless the logged-in flag is set; otherwise parses the stored user JSON,
        // using an empty object when nothing is saved.
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val json = prefs.getString("user_prefs", "{}")
            return JsonMapper.get().adapter(User::class.java).fromJson(json)
        }

        return null
    }

    /**
     * Sends the new password; the success handler clears the first-time flag of the stored user.
     */
    fun changePassword(request: ChangePasswordRequest) {
        view.showLoading()
        val observer = ConsumerObserver(ForcePasswordSuccessHandler(this), ForcePasswordErrorHandler(this))
        appServiceClient.retrofit.create(ProfileApi::class.java)
                .changePassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { view.hideLoading() }
                .subscribe(observer)
        disposable = observer
    }
}
