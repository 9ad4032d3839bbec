/*
 * Handles loaded settings: passes them to the view, then stores the native and English
 * privacy-policy and terms links in preferences under four keys.
 */
package app.login

import rs.pelveno.app.main.models.Settings

class SettingsSaveHandler(val presenter: LoginPresenter) : (Settings) -> Unit {

    override fun invoke(settings: Settings) {
        presenter.view.showSettings(settings)

        // The view receives the settings before any link is stored.
        val privacyPolicy = settings.settings.pp

        // Each key gets its own edit and apply, so the four writes are separate commits.
        presenter.prefs.edit().putString(
            "privacy_policy_url",
            privacyPolicy.pp_link_native
        ).apply()

        presenter.prefs.edit().putString(
            "privacy_policy_url_en",
            privacyPolicy.pp_link_english
        ).apply()

        val terms = settings.settings.tos

        presenter.prefs.edit().putString(
            "terms_url_en",
            terms.terms_link_english
        ).apply()

        presenter.prefs.edit().putString(
            "terms_url",
            terms.terms_link_native
        ).apply()

    }
}
