package app.profile.edit

import android.content.SharedPreferences
import app.api.UserApi
import app.base.BasePresenter
import app.json.JsonMapper
import app.network.AppServiceClient
import com.upgroup.upfit.R
import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.login.models.User
import rs.pelveno.app.profile.models.ProfileUpdateModelRequest

class ProfilePresenter(val profileView: ProfileView) : BasePresenter<ProfileView>(profileView) {

    /**
     * Both must be assigned before getLoggedUser, saveUser or fetchUser run, or the lateinit
     * access throws.
     */
    lateinit var prefs: SharedPreferences
    lateinit var appServiceClient: AppServiceClient
    var subscription: t8.b_2<User>? = null
    val imageChangedCallback: (Any) -> Unit = { response ->
        val message = profileView.hostActivity.resources.getString(R.string.profile_image_changed_success)
        view.showMessage(message)
    }
    /**
     * Copies the submitted fields into the stored user only once the server has accepted the
     * update. Does nothing when nobody is logged in.
     */
    val profileUpdateCallback: (ProfileUpdateModelRequest, UpdateResponseModel) -> Unit = { requestUpdate, message ->
        getLoggedUser()?.let {
            it.member.email = requestUpdate.email
            it.member.firstName = requestUpdate.first_name
            it.member.lastName = requestUpdate.last_name
            // The comparison must happen before the number is overwritten. A changed number clears
            // its validity flag.
            if (it.member.phoneNumber != requestUpdate.phone_number) {
                it.member.mobileValid = false
            }
            it.member.phoneNumber = requestUpdate.phone_number
            saveUser(it)
            // A null server message is shown as an empty string.
            view.showMessage(message.message ?: "")
            view.showUser(it)
        }
    }

    fun getLoggedUser(): User? {
        val loggedUser: User
        if (prefs.getBoolean("is_user_logged_in", false)) {
            // Falls back to an empty JSON object when nothing is stored.
            val userFile = prefs.getString("user_prefs", "{}")

            val userJsonAdapter = JsonMapper.instance().a(User::class.java)
            loggedUser = userJsonAdapter.a(userFile)
            // Every read also re-renders the user on the view.
            view.showUser(loggedUser)
            return loggedUser
        } else {
            return null
        }
    }

    // Loads the current user from the API and caches it in the preferences.
    fun fetchUser() {
        view.hideLoading()
        val request = appServiceClient
                .apiFactory
                .getApi(UserApi::class.java)
                .observable()
                .b(n8.a_2.a())
                .e(c9.a_2.a)
                .a { view.showLoading() }
        val observer = t8.b_2<User>(
                { user -> saveUser(user) },
                ProfileErrorLogger)
        request.c(observer)
        subscription = observer
    }

    fun saveUser(user: User) {
        // Only the user JSON is rewritten. The logged-in flag stays as it is.
        prefs.edit()
                .putString("user_prefs", JsonMapper.instance().a(User::class.java).e(user))
                .apply()

        view.showUser(user)
    }

    object ProfileErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
