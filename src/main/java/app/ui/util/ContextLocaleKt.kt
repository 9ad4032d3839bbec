/*
 * Switches this context's resources to the given locale by copying the current configuration,
 * setting the locale on the copy and writing it back.
 */
package app.ui.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies language. */
public fun Context.applyLocale(locale: Locale) {
    val configuration = Configuration(resources.configuration).apply {
        setLocale(locale)
    }
    resources.updateConfiguration(configuration, null)
}
