/*
 * On a successful PIN request, tells the view the phone step is done; the response content is not
 * read.
 */
package app.validation

import rs.pelveno.app.core.models.UpdateResponseModel

class ValidatePhoneSuccessHandler(private val presenter: ValidatePhonePresenter) : (UpdateResponseModel) -> Unit {
    override fun invoke(result: UpdateResponseModel) {
     presenter.view.onPhoneValidated()
    }
}
