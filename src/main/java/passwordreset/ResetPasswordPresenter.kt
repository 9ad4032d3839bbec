/*
 * Sends password reset requests through the app's Retrofit client, either by e-mail or by card
 * number. Each request shows loading, runs on an IO thread and delivers its result on the main
 * thread. Success goes to that request's own lambda, and any failure goes to ErrorHandler. The
 * observer of the latest request is kept in disposable.
 */
package passwordreset

import api.ResetPasswordApi
import app.base.BasePresenter
import app.main.rx.CompletionHandler
import app.main.rx.ErrorConsumer
import callbacks.HideLoadingAction
import app.network.AppServiceClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observers.ConsumerObserver
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

class ResetPasswordPresenter(resetPasswordView: ResetPasswordView) :
        BasePresenter<ResetPasswordView>(resetPasswordView) {
    
    /**
     * Must be assigned before either request method is called, or the lateinit access throws.
     */
    lateinit var appServiceClient: AppServiceClient
    // Null until a request was sent; the fragments dispose it when their view goes away.
    var disposable: ConsumerObserver<*>? = null


    fun requestPasswordReset(email: String){

        view.showLoading()
        val request = appServiceClient.retrofit.create(ResetPasswordApi::class.java)
            .requestReset(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(HideLoadingAction(14, this))
        val observer = ConsumerObserver(
                CompletionHandler(onSuccess, 20),
                ErrorConsumer(ErrorHandler(this), 20)
        )
        request.subscribe(observer)
        // Each new request overwrites the previous observer, so only the latest one can be
        // disposed through this field.
        disposable = observer
    }

    /**
     * Hides loading here as well as in doFinally, then passes the server's message to
     * showMessageAndFinish.
     */
    val onSuccess: (ResetPwModelResponse) -> Unit = { response ->
        view.hideLoading()
        view.showMessageAndFinish(response.message)
    }

    /**
     * Looks the account up by its card number; the answer (masked and plain e-mail, contact phone)
     * goes to showResetSuccess through onResetByCardSuccess.
     */
    fun sendResetPassword(cardNumber: String) {
        view.showLoading()
        val request = appServiceClient.retrofit.create(ResetPasswordApi::class.java)
            .requestResetByCard(cardNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(HideLoadingAction(15, this))
        val observer = ConsumerObserver(
                CompletionHandler(onResetByCardSuccess, 21),
                ErrorConsumer(ErrorHandler(this), 21)
        )
        request.subscribe(observer)
        disposable = observer
    }

    val onResetByCardSuccess: (ResetPwModelResponse) -> Unit = { response ->
        view.hideLoading()
        view.showResetSuccess(response)
    }

}
