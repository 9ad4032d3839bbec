/*
 * Verifies the SMS PIN for a phone number and updates the stored user when the server accepts it.
 * validateSmsCode builds the verifyPin request on an IO thread with results on the main thread,
 * defines inline success and error callbacks, subscribes through a ConsumerObserver and keeps it
 * in disposable so the fragment can cancel it. loadUser supplies the saved user that the success
 * path modifies and writes back to preferences.
 */
package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import app.profile.network.ProfileApi
import com.upgroup.upfit.R
import errors.ErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonMapper
import app.network.AppServiceClient
import observers.ConsumerObserver
import retrofit2.HttpException
import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.login.models.User

class ValidateSmsCodePresenter(val validateSmsCodeView: ValidateSmsCodeView) : BasePresenter<ValidateSmsCodeView>(validateSmsCodeView) {

    // Null until a request was sent; the fragment disposes it when it stops.
    var disposable: ConsumerObserver<*>? = null

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    fun loadUser(): User? {
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val json = prefs.getString("user_prefs", "{}")
            return JsonMapper.get().adapter(User::class.java).fromJson(json)
        }

        return null
    }

    /**
     * Shows loading first; doFinally hides it again when the request completes, fails or is
     * disposed.
     */
    fun validateSmsCode(pin: String, phoneNumber: String?) {
        view.showLoading()
        val observable =
                appServiceClient.retrofit.create(ProfileApi::class.java)
        .verifyPin(pin, phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { view.hideLoading() }
        val onSuccess = { model: UpdateResponseModel ->
            val user: User? = loadUser()
            if (user != null) {
                // Mark the stored member's phone number as verified
                user.member.isMobileValid = true
                // The number passed in is stored as given, so a null phoneNumber also replaces the
                // saved one with null.
                user.member.phoneNumber = phoneNumber
                prefs.edit().putString(
                        "user_prefs",
                        JsonMapper.get().adapter(User::class.java).toJson(user)
                ).apply()
            }
            view.showSuccess(model.message)
        }
        // Non-HTTP errors, or HTTP errors without a parsed message, fall back to the local
        // phone-validation failure text.
        val onError = { error: Throwable ->
            error.printStackTrace()
            view.hideLoading()
            val errors = (error as? HttpException)?.let { ErrorParser.parse(it) }
            val message = errors?.errors?.firstOrNull()?.message ?: validateSmsCodeView.hostActivity.getString(R.string.phone_validation_failed)
            view.showError(message)
        }
        val observer = ConsumerObserver<UpdateResponseModel>(onSuccess, onError)
        observable
                .subscribe(observer)
        disposable = observer
    }
}
