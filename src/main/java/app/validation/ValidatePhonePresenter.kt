package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import network.AppServiceClient
import observers.ConsumerObserver

/**
 * Holds lateinit dependencies that must be assigned before use. The handlers in this package drive
 * its view.
 */
class ValidatePhonePresenter(val validatePhoneNumberView: ValidatePhoneView) : BasePresenter<ValidatePhoneView>(validatePhoneNumberView) {



    lateinit var disposable: ConsumerObserver<*>

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences
}
