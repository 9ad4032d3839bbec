/*
 * Passes a fetched contact unchanged to the presenter's view for display.
 */
package app.profile.edit

import rs.pelveno.app.profile.models.ContactModel

class ContactHandler(private val presenter: ProfilePresenter) : (ContactModel) -> Unit {

    override fun invoke(contact: ContactModel) {
        presenter.view.showContact(contact)
    }

}
