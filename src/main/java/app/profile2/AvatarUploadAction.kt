/*
 * Uploads an image file as the member's avatar. It wraps the file in a request body, builds a
 * multipart form with the member id, and sends it through the profile presenter's Retrofit client.
 * The upload runs on the IO scheduler and its results come back on the main thread, where the
 * presenter's callbacks handle success, error and completion.
 */
package app.profile2

import app.profile.network.ProfileApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile.edit.ImageChangeErrorHandler
import app.profile.edit.ProfileCallback
import app.profile.edit.ProfilePresenter
import java.io.File

class AvatarUploadAction (
    private val mediaType:String?,
    private val profileFragment:UpdateProfilePictureFragment
) : (File) -> Unit {

    override fun invoke(file:File) {
        var requestBody:RequestBody
        // Without a media type, the file part is sent with a null content type.
        mediaType?.let{
            requestBody = file.asRequestBody(it.toMediaType())
        }?:run{
            requestBody = file.asRequestBody(null)
        }

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // With no user, the safe call yields null, and toString sends the literal text "null".
        builder.addFormDataPart("id_member", profileFragment.user?.idMember.toString())
        builder.addFormDataPart("avatarFile",file.name,requestBody)
        val body:MultipartBody = builder.build()

        val presenter = profileFragment.presenter as ProfilePresenter
        presenter.view.showLoading()
        // The subscription is stored on the presenter so its owner can dispose the upload.
        // doFinally runs after either outcome.
        presenter.subscription = presenter.appServiceClient.retrofit.create(ProfileApi::class.java)
            .uploadAvatar(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(ProfileCallback(presenter))
            .subscribe(presenter.imageChangedCallback, ImageChangeErrorHandler(presenter))
    }
}
