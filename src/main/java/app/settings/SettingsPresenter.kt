/*
 * Adds no behaviour of its own: it only carries the API client and the preferences, both lateinit
 * until injected.
 */
package app.settings

import android.content.SharedPreferences
import app.base.BasePresenter
import app.network.AppServiceClient

/**
 * Presenter of the settings (language) screen; both dependencies are injected by BasePresenter.
 */
class SettingsPresenter(settingsView: SettingsView) : BasePresenter<SettingsView>(settingsView) {
    lateinit var appServiceClient: AppServiceClient
    lateinit var prefs: SharedPreferences
}
