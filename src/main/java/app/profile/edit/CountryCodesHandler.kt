/*
 * Unwraps the code list from a CountryCodes response and hands it to the presenter's view.
 */
package app.profile.edit

import rs.pelveno.app.profile.models.CountryCodes

class CountryCodesHandler(private val presenter: ProfilePresenter) : (CountryCodes) -> Unit {
    override fun invoke(countries: CountryCodes) {
        presenter.view.showCountryCodes(countries.countryCodes)
    }
}
