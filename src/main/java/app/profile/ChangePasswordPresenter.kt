/*
 * Holds the preferences file that BasePresenter sets after construction; it is lateinit, so
 * reading it earlier throws.
 */
package app.profile

import android.content.SharedPreferences
import app.base.BasePresenter
import app.base.ViewContract

/**
 * A presenter type that BasePresenter injects by name; no screen of this app builds one.
 */
abstract class ChangePasswordPresenter(view: ViewContract) : BasePresenter<ViewContract>(view) {
    lateinit var prefs: SharedPreferences
}
