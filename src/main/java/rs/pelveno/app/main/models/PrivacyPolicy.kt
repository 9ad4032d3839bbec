/*
 * Privacy-policy data whose native link and version can be reassigned, unlike the English link.
 */
package rs.pelveno.app.main.models

data class PrivacyPolicy (
    val pp_link_english: String,
    var pp_link_native: String,
    var pp_version: String
)
