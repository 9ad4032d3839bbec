package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import app.profile.network.ProfileApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.AppServiceClient
import observers.ConsumerObserver

/**
 * Holds lateinit dependencies that must be assigned before use. The handlers in this package drive
 * its view.
 */
class ValidatePhonePresenter(val validatePhoneNumberView: ValidatePhoneView) : BasePresenter<ValidatePhoneView>(validatePhoneNumberView) {



    // Null until a request was sent; the fragment disposes it when it stops.
    var disposable: ConsumerObserver<*>? = null

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    /**
     * Loads the country calling codes for the prefix spinner; a failure is only logged.
     */
    fun getCountryCodes() {
        view.showLoading()
        val observer = ConsumerObserver(CountryCodesSuccessHandler(this), CountryCodesErrorHandler(this))
        appServiceClient.retrofit.create(ProfileApi::class.java)
                .getCountryCodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { view.hideLoading() }
                .subscribe(observer)
        disposable = observer
    }

    /**
     * Asks the server to send a PIN by SMS to the number (prefix and number, as one string).
     */
    fun requestPin(phoneNumber: String) {
        view.showLoading()
        val observer = ConsumerObserver(ValidatePhoneSuccessHandler(this), ValidatePhoneErrorHandler(this))
        appServiceClient.retrofit.create(ProfileApi::class.java)
                .requestPin(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { view.hideLoading() }
                .subscribe(observer)
        disposable = observer
    }
}
