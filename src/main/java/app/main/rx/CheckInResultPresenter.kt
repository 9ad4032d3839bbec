package app.main.rx

import android.content.SharedPreferences
import app.base.BasePresenter
import app.network.AppServiceClient

/**
 * Its view is driven by CheckInResponseHandler and CheckInErrorHandler.
 */
class CheckInResultPresenter(checkInResultView: CheckInResultView) :
    BasePresenter<CheckInResultView>(checkInResultView) {

    lateinit var appServiceClient: AppServiceClient
    lateinit var prefs: SharedPreferences

    lateinit var subscription: t8.b_2<Any?>
}
