/*
 * Turns a compressed image file into a multipart upload and starts it on the presenter the
 * fragment holds. The request runs on the IO scheduler and reports on the main thread. Loading is
 * shown before subscribing and hidden in doFinally, whichever way the call ends.
 */
package app.profile

import app.profile.network.ProfileApi
import app.validation.ValidateProfilePictureErrorHandler
import app.validation.ValidateProfilePicturePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import observers.ConsumerObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads the compressed avatar as the multipart part "avatarFile". The answer goes to the
 * presenter's uploadHandler (stored user's avatar, then success); the handle is kept on the
 * presenter so the fragment can dispose it.
 */
class AvatarUploader(
    private val mimeType: String,
    private val fragment: ValidateProfilePictureFragment
) : (File) -> Unit {

    override fun invoke(file: File) {
        // An empty or unknown MIME type sends the part without a Content-Type.
        val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("avatarFile", file.name, requestBody)
            .build()

        // The cast throws ClassCastException if the fragment's presenter is of another type.
        val presenter = fragment.presenter as ValidateProfilePicturePresenter
        presenter.view.showLoading()
        val observer = ConsumerObserver(presenter.uploadHandler, ValidateProfilePictureErrorHandler(presenter))
        // subscribeOn applies to the whole chain wherever it is placed, so the request itself
        // still runs on the IO scheduler even though observeOn comes first.
        presenter.appServiceClient.retrofit.create(ProfileApi::class.java)
            .uploadAvatar(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally { presenter.view.hideLoading() }
            .subscribe(observer)
        presenter.disposable = observer
    }
}
