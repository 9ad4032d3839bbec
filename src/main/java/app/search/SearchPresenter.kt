/*
 * Holds the API client and preferences that BaseViewPresenter sets after construction; both are
 * lateinit, so reading one before it is set throws.
 */
package app.search

import android.content.SharedPreferences
import app.base.BaseViewPresenter
import app.base.ViewContract
import app.network.AppServiceClient

/**
 * A presenter type that BaseViewPresenter injects by name; no screen of this app builds one.
 */
abstract class SearchPresenter(view: ViewContract) : BaseViewPresenter<ViewContract>(view) {
    lateinit var appServiceClient: AppServiceClient
    lateinit var prefs: SharedPreferences
}
