/*
 * Keeps the submitted profile request so that, on success, it passes both request and response to
 * the presenter's profileUpdateCallback.
 */
package app.profile.edit

import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.profile.models.ProfileUpdateModelRequest

class UserUpdateHandler(private val presenter: ProfilePresenter, private val updateRequest: ProfileUpdateModelRequest) : (UpdateResponseModel) -> Unit {
    override fun invoke(response: UpdateResponseModel) {
        presenter.profileUpdateCallback(updateRequest, response)
    }
}
