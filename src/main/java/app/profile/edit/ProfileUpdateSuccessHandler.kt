/*
 * Shows the server's message from a successful update response on the presenter's view, as
 * changePassword uses it.
 */
package app.profile.edit

import rs.pelveno.app.core.models.UpdateResponseModel

class ProfileUpdateSuccessHandler(private val presenter: ProfilePresenter) : (UpdateResponseModel) -> Unit {
    override fun invoke(response: UpdateResponseModel) {
        presenter.view.showMessage(response.message)
    }
}
