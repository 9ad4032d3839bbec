/*
 * Runs the Google sign-in request and applies its result to preferences and the view. googleLogin
 * builds the call and routes success through userLoginCallback to handleLoginSuccess and failure
 * to LoginErrorHandler. The handler classes in this package reach the view, resources and
 * preferences through this presenter's public members.
 */
package app.login

import android.content.SharedPreferences
import android.content.res.Resources
import app.api.LoginApi
import app.base.BaseViewPresenter
import json.JsonMapper
import app.network.AppServiceClient
import app.util.putPreference
import com.upgroup.upfit.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import rs.pelveno.app.login.models.GoogeLoginRequestModel
import rs.pelveno.app.login.models.User

class LoginPresenter (loginView: LoginView, val resources: Resources) : BaseViewPresenter<LoginView>(loginView) {

    /**
     * prefs and appServiceClient are injected after construction and must be set before
     * googleLogin or handleLoginSuccess runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var appServiceClient : AppServiceClient

    /**
     * Holds the observer of the latest googleLogin call; a later call overwrites it.
     * (The screen's user refresh, settings, login and device registration requests are stored here too.)
     */
    var loginDisposable: Disposable? = null

    val userLoginCallback = UserLoginHandler(this)

    fun handleLoginSuccess(user: User) {

        putPreference(
            prefs, "is_user_logged_in", true
        )

        putPreference(
            prefs, "is_need_refresh_user_data", false
        )

        putPreference(
            prefs, "jwt", user.jwtToken
        )

        // A null isMobileValid or isFirstTime counts as false, so isMobileValid null yields
        // isMobileNotValid true. A null or empty avatar yields isAvatarEmpty true.
        view.showLoginSuccess(
            resources.getString(R.string.message_login_success),
            !(user.member.isMobileValid ?: false),
            user.member.avatar.isNullOrEmpty(),
            user.isFirstTime ?: false
        )

        // This is written only after showLoginSuccess returns, so code run inside that call still
        // reads the previously stored user JSON.
        prefs.edit().putString(
            "user_prefs", JsonMapper.getInstance().adapter(User::class.java).toJson(user)
        ).apply()
    }

    fun googleLogin(email: String, idToken: String, photoUrl: String) {

        view.hideLoading()

        // subscribeOn(io) applies to the whole chain wherever it sits, so the request runs on an
        // IO thread while observeOn delivers the result on the main thread. doFinally runs
        // LoginActionHandler after success, error or disposal.
        val request = appServiceClient.retrofit
            .create(LoginApi::class.java)
            .googleLogin(GoogeLoginRequestModel(email, idToken, "g", photoUrl))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(LoginActionHandler(this, 0))

        val observer = ConsumerSingleObserver(
            userLoginCallback,
            LoginErrorHandler(this)
        )
        request.subscribe(observer)
        loginDisposable = observer
    }

}
