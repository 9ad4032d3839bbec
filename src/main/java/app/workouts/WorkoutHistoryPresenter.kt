/*
 * Holds the API client and preferences that BasePresenter sets once constructed; both are
 * lateinit, so early reads throw.
 */
package app.workouts

import android.content.SharedPreferences
import app.base.BasePresenter
import app.base.ViewContract
import app.network.AppServiceClient

/**
 * A presenter type that BasePresenter injects by name; no screen of this app builds one.
 */
abstract class WorkoutHistoryPresenter(view: ViewContract) : BasePresenter<ViewContract>(view) {
    lateinit var appServiceClient: AppServiceClient
    lateinit var prefs: SharedPreferences
}
