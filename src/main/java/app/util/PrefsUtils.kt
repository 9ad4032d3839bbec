/*
 * Opens the app's private preferences file under one fixed name and writes single values of any
 * type into it.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/** The one preferences file of the app. */
private const val PREFS_NAME = "upfit_prefs"

fun getSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

fun getPrefs(context: Context): SharedPreferences = getSharedPreferences(context)

/**
 * JvmName gives the extension a distinct JVM name; otherwise both getPrefs functions would compile
 * to the same static getPrefs(Context).
 */
@JvmName("getPrefsOf")
fun Context.getPrefs(): SharedPreferences = getSharedPreferences(this)

/** Writes a Boolean, Float, Int, Long or String under [key]; any other value is written as its text. */
fun putPreference(prefs: SharedPreferences, key: String, value: Any?) {
    val editor = prefs.edit()
    // A Double 1.5, for example, falls to else and is stored as the string "1.5"; apply then
    // writes asynchronously.
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        else -> editor.putString(key, value?.toString())
    }
    editor.apply()
}
