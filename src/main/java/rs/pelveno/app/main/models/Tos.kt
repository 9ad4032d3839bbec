/*
 * Terms-of-service data whose native link and version can be reassigned, unlike the English link.
 */
package rs.pelveno.app.main.models

data class Tos (
    val terms_link_english: String,
    var terms_link_native: String,
    var terms_version: String
)
