/*
 * Pairs the terms-of-service and privacy-policy records that Settings holds.
 */
package rs.pelveno.app.main.models

data class SettingsData(
    val tos: Tos,
    val pp: PrivacyPolicy
)
