/*
 * Exposes the shared preferences lookup from app.util as a static method, so Java callers reach it
 * without the object's instance.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.util.getSharedPreferences

/**
 * Provides the app's one SharedPreferences file for a Context.
 */
object PreferencesProvider {
    @JvmStatic
    fun providePreferences(context: Context): SharedPreferences = getSharedPreferences(context)
}
