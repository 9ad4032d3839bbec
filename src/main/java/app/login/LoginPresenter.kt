package app.login

import android.content.SharedPreferences
import android.content.res.Resources
import app.api.LoginApi
import app.base.BaseViewPresenter
import app.json.JsonMapper
import app.network.AppServiceClient
import app.util.putPreference
import com.upgroup.upfit.R
import javax.inject.Inject
import rs.pelveno.app.login.models.GoogeLoginRequestModel
import rs.pelveno.app.login.models.User
import t8.b_2

class LoginPresenter (loginView: LoginView, val resources: Resources) : BaseViewPresenter<LoginView>(loginView) {

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var appServiceClient : AppServiceClient

    /**
     * Holds the observer of the latest googleLogin call; a later call overwrites it.
     */
    var loginDisposable: b_2<User>? = null

    val userLoginCallback = UserLoginHandler(this)

    /**
     * Session flags and the JWT are written before the view is told about the login.
     */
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

        // A null isMobileValid gives isMobileNotValid true. A null or empty avatar gives
        // isAvatarEmpty true. A null isFirstTime gives false.
        view.showLoginSuccess(
            resources.getString(R.string.message_login_success),
            !(user.member.isMobileValid ?: false),
            user.member.avatar.isNullOrEmpty(),
            user.isFirstTime ?: false
        )

        // The whole user is also cached as JSON under user_prefs, after the view has been
        // notified.
        prefs.edit().putString(
            "user_prefs", JsonMapper.getInstance().a(User::class.java).e(user)
        ).apply()
    }

    fun googleLogin(idToken: String, email: String, accessToken: String) {

        view.hideLoading()

        val request = appServiceClient.retrofit
            .b(LoginApi::class.java)
            .googleLogin(GoogeLoginRequestModel(idToken, email, "g", accessToken))
            .b(n8.a_2.a())
            .e(c9.a_2.a)
            .a(LoginActionHandler(this, 0))

        // userLoginCallback handles success and LoginErrorHandler handles failure, which shows a
        // message for any throwable.
        val observer = b_2(
            userLoginCallback,
            LoginErrorHandler(this)
        )
        request.c(observer)
        loginDisposable = observer
    }

}
