/*
 * Hands the calling codes from a successful country-code response to the phone validation view.
 */
package app.validation

import rs.pelveno.app.profile.models.CountryCodes

internal class CountryCodesSuccessHandler(private val presenter: ValidatePhonePresenter) : (CountryCodes) -> Unit {
    override fun invoke(result: CountryCodes) {
        presenter.view.showCountryCodes(result.countryCodes)
    }
}
