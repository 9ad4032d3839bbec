/*
 * Wraps SettingsData in a single settings property, the outer level of the settings structure.
 */
package rs.pelveno.app.main.models

data class Settings(
    val settings: SettingsData
)
