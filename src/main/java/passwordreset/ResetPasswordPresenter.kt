package passwordreset

import api.ResetPasswordApi
import app.base.BasePresenter
import app.main.rx.CompletionHandler
import app.main.rx.ErrorConsumer
import callbacks.ResponseMapper
import mainthread.MainThreadScheduler
import network.AppServiceClient
import observers.ConsumerObserver
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse
import schedulers.IoScheduler

class ResetPasswordPresenter(resetPasswordView: ResetPasswordView) :
        BasePresenter<ResetPasswordView>(resetPasswordView) {
    
    /**
     * Must be assigned before requestPasswordReset runs, or reading it throws.
     */
    lateinit var appServiceClient: AppServiceClient
    lateinit var disposable: ConsumerObserver<*>


    fun requestPasswordReset(email: String){

        // Both handlers call hideLoading, so every path that starts here clears the loading state.
        view.showLoading()
        val request = appServiceClient.retrofit.create(ResetPasswordApi::class.java)
            .requestReset(email)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.instance)
                .map(ResponseMapper(14, this))
        val observer = ConsumerObserver(
                CompletionHandler(onSuccess, 20),
                ErrorConsumer(ErrorHandler(this), 20)
        )
        request.subscribe(observer)
        // Holds only the observer from the latest call.
        disposable = observer
    }

    val onSuccess: (ResetPwModelResponse) -> Unit = { response ->
        view.hideLoading()
        view.showMessage(response.message)
    }

    val onError: (ResetPwModelResponse) -> Unit = { response ->
        view.hideLoading()
        view.showResetSuccess(response)
    }

}
