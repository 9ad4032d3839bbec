/*
 * Drives the profile screens. Each request builds a Retrofit service from appServiceClient, runs
 * on the io scheduler and delivers results on the Android main thread to this package's handler
 * classes. The logged-in user is kept in prefs as JSON under "user_prefs" and gated by the
 * "is_user_logged_in" flag. saveUser writes the user, getLoggedUser reads it, and both push it to
 * the view.
 */
package app.profile.edit

import android.content.SharedPreferences
import app.api.UserApi
import app.base.BasePresenter
import app.network.AppServiceClient
import app.profile.network.ProfileApi
import com.upgroup.upfit.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import json.JsonMapper
import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.login.models.User
import rs.pelveno.app.profile.models.ChangePasswordRequest
import rs.pelveno.app.profile.models.ProfileUpdateModelRequest

class ProfilePresenter(val profileView: ProfileView) : BasePresenter<ProfileView>(profileView) {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned, and every request and user read goes through them.
     */
    lateinit var prefs: SharedPreferences
    lateinit var appServiceClient: AppServiceClient
    /**
     * Holds only the most recent request's handle, because send and fetchUser each overwrite it.
     */
    var subscription: Disposable? = null
    /**
     * Ignores the response value and shows a fixed success string from the host activity's
     * resources.
     */
    val imageChangedCallback: (Any) -> Unit = { response ->
        val message = profileView.hostActivity.resources.getString(R.string.profile_image_changed_success)
        view.showMessage(message)
    }
    val profileUpdateCallback: (ProfileUpdateModelRequest, UpdateResponseModel) -> Unit = { request, response ->
        getLoggedUser()?.let {
            it.member.email = request.email
            it.member.firstName = request.first_name
            it.member.lastName = request.last_name
            // The comparison must run before the assignment below. For example, a stored "123" and
            // a submitted "456" clear isMobileValid, while resubmitting the same number keeps its
            // state.
            if (it.member.phoneNumber != request.phone_number) {
                it.member.isMobileValid = false
            }
            it.member.phoneNumber = request.phone_number
            saveUser(it)
            view.showMessage(response.message ?: "")
            view.showUser(it)
        }
    }

    // The screens read the stored user as a property; each read goes through getLoggedUser.
    val loggedUser: User? @JvmName("readLoggedUser") get() = getLoggedUser()

    /**
     * Returns null unless the flag is true. Otherwise it parses the stored JSON, using "{}" when
     * the key is missing, and shows the parsed user on the view as a side effect.
     */
    fun getLoggedUser(): User? {
        val loggedUser: User
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val userJson = prefs.getString("user_prefs", "{}")

            val userJsonAdapter = JsonMapper.instance().adapter(User::class.java)
            loggedUser = userJsonAdapter.fromJson(userJson)!!
            view.showUser(loggedUser)
            return loggedUser
        } else {
            return null
        }
    }

    // Loads the current user from the API and caches it in the preferences.
    fun fetchUser() {
        view.showLoading()
        val request = appServiceClient
                .retrofit
                .create(UserApi::class.java)
                .getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { view.hideLoading() }
        // Errors only reach ProfileErrorLogger, so no message appears; the doFinally above still
        // hides loading.
        val observer = ConsumerSingleObserver<User>(
                { user -> saveUser(user) },
                ProfileErrorLogger)
        request.subscribe(observer)
        subscription = observer
    }

    // Loads the cities and caches them in the preferences under "cities".
    fun fetchCities() = send({ it.getCities() }, CitiesCacheHandler(this), ErrorLogHandler(this))

    // Requests the contact data; the contact screen reads it as a property.
    val contact: Unit get() = send({ it.getContact() }, ContactHandler(this), ContactErrorHandler(this))

    fun getCountryCodes() = send({ it.getCountryCodes() }, CountryCodesHandler(this), ErrorLogHandler(this))

    /**
     * Success shows the server's message; errors show the first parsed message or the
     * update_failed string.
     */
    fun changePassword(request: ChangePasswordRequest) =
        send({ it.changePassword(request) }, ProfileUpdateSuccessHandler(this), ProfileUpdateErrorHandler(this))

    // On success the stored user gets the submitted fields (UserUpdateHandler -> profileUpdateCallback).
    fun updateProfile(request: ProfileUpdateModelRequest) =
        send({ it.updateProfile(request) }, UserUpdateHandler(this, request), ProfileUpdateErrorReloadHandler(this))

    /** Sends one ProfileApi request: the view loads until it ends (ProfileCallback); its handle is kept in subscription. */
    private fun <T : Any> send(call: (ProfileApi) -> Observable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        view.showLoading()
        subscription = call(appServiceClient.retrofit.create(ProfileApi::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(ProfileCallback(this))
                .subscribe(onSuccess, onError)
    }

    /**
     * Writes the JSON without touching is_user_logged_in, so getLoggedUser returns it only while
     * that flag is true; apply writes to disk asynchronously.
     */
    fun saveUser(user: User) {
        prefs.edit()
                .putString("user_prefs", JsonMapper.instance().adapter(User::class.java).toJson(user))
                .apply()

        view.showUser(user)
    }

    /**
     * Prints the stack trace only; fetchUser relies on its own doFinally to hide loading.
     */
    object ProfileErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
