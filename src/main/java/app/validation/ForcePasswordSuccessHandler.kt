/*
 * After a successful password change, clears the stored user's first-time flag, saves it back and
 * shows the server's message.
 */
package app.validation

import json.JsonMapper
import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.login.models.User

internal class ForcePasswordSuccessHandler(
        private val presenter: ForcePasswordPresenter
) : (UpdateResponseModel) -> Unit {
    override fun invoke(result: UpdateResponseModel) {
        // Null when no user is logged in; preferences are then left untouched.
        val user = presenter.loadUser()
        if (user != null) {
            user.isFirstTime = false
        }
        if (user != null) {
            presenter.prefs.edit()
                    .putString(
              "user_prefs",
              JsonMapper.get().adapter(User::class.java).toJson(user)
            ).apply()
        }
        presenter.view.showSuccess(result.message)
    }
}
