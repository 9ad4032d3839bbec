/*
 * Does the same construction-time injection as BasePresenter for presenters built on
 * BaseViewPresenter, taking the service client from a ViewPresenterInjector. Preferences come from
 * PreferencesProvider, given the context that ApiClientProvider derives from the view.
 */
package app.base

import entitydetails.EntityDetailsPresenter
import app.injection.ViewPresenterInjector
import app.login.LoginPresenter
import app.main.MainPresenter
import app.preferences.PreferencesProvider
import app.network.ApiClientProvider
import app.search.SearchPresenter

abstract class BaseViewPresenter<V : ViewContract>(val view: V) {

    init {
        // Injects the dependencies of the concrete presenter
        val injector = ViewPresenterInjector(view)
        // Only the listed types get fields set, the first matching branch wins, and any other
        // subclass is left alone.
        when (this) {
            is LoginPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = PreferencesProvider.providePreferences(ApiClientProvider.provideContext(view))
            }
            is EntityDetailsPresenter -> {
                // EntityDetailsPresenter receives the client under appServiceClient.
                appServiceClient = injector.appServiceClientProvider.get()
                PreferencesProvider.providePreferences(ApiClientProvider.provideContext(view))
            }
            is SearchPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = PreferencesProvider.providePreferences(ApiClientProvider.provideContext(view))
            }
            is MainPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                // MainPresenter stores them under preferences rather than prefs.
                preferences = PreferencesProvider.providePreferences(ApiClientProvider.provideContext(view))
            }
        }
    }

}
