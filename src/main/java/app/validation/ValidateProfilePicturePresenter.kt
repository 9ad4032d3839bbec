/*
 * Holds the profile picture step's state. uploadHandler receives an upload result and, when it
 * carries an image name, stores that name as the member's avatar in the saved user JSON before
 * showing the localized success text. loadUser reads that user from preferences only while the
 * logged-in flag is set. prefs must be assigned before uploadHandler or loadUser runs.
 */
package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import com.upgroup.upfit.R
import json.JsonMapper
import app.network.AppServiceClient
import observers.ConsumerObserver
import rs.pelveno.app.login.models.User
import rs.pelveno.app.userValidation.models.UploadImageSuccess

internal class ValidateProfilePicturePresenter(val validateProfilePictureView: ValidateProfilePictureView) : BasePresenter<ValidateProfilePictureView>(validateProfilePictureView) {

    // Null until a request was sent; the fragment disposes it when it stops.
    var disposable: ConsumerObserver<*>? = null

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    /**
     * An empty image name skips the preference write but still shows the success text.
     */
    val uploadHandler: (UploadImageSuccess) -> Unit = { response ->
        if (response.imageName.isNotEmpty()) {
            val user = loadUser()
            user?.member?.avatar = response.imageName
            prefs.edit().putString(
                    "user_prefs",
                    JsonMapper.get().adapter(User::class.java).toJson(user!!)
            ).apply()
        }

        val text: String = validateProfilePictureView.hostActivity.getResources().getString(R.string.profile_image_changed_success)

        view.showSuccess(text)
    }

    fun loadUser(): User? {
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val json = prefs.getString("user_prefs", "{}")
            return JsonMapper.get().adapter(User::class.java).fromJson(json)
        }

        return null
    }
}
