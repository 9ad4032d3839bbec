/*
 * Loads the saved user from shared preferences. When the logged-in flag is set, it parses the
 * stored JSON, passes the user to the view and returns it. Otherwise the view is not called and
 * the result is null.
 */
package app.main.rx

import android.content.SharedPreferences
import app.base.BasePresenter
import json.JsonMapper
import rs.pelveno.app.login.models.User

class SavedUserPresenter(checkInView: CheckInView) : BasePresenter<CheckInView>(checkInView) {

    lateinit var prefs: SharedPreferences

    fun getSavedUser(): User? {
        var user: User? = null
        if (prefs.getBoolean("is_user_logged_in", false)) {
            val json = prefs.getString("user_prefs", "{}")
            val mapper = JsonMapper.getInstance()
            val adapter = mapper.adapter(User::class.java)
            user = adapter.fromJson(json)
            view.showUser(user)
        }
        return user
    }
}
