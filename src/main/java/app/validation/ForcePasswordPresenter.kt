package app.validation

import android.content.SharedPreferences
import app.base.BasePresenter
import json.JsonMapper
import network.AppServiceClient
import observers.ConsumerObserver
import rs.pelveno.app.login.models.User

internal class ForcePasswordPresenter(val forcePasswordView: ForcePasswordView) : BasePresenter<ForcePasswordView>(forcePasswordView) {

    lateinit var disposable: ConsumerObserver<*>

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    /**
     * Returns null unless the logged-in flag is set. A missing user_prefs entry is parsed from an
     * empty JSON object.
     */
    fun loadUser(): User? {
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val json = prefs.getString("user_prefs", "{}")
            return JsonMapper.get().adapter(User::class.java).fromJson(json)
        }

        return null
    }
}
