/*
 * Chains provider factories so that each link feeds the next, starting from the view wrapped as a
 * constant factory. It exposes both the preferences link and the final client link.
 */
package app.injection

import android.content.SharedPreferences
import app.base.ViewContract
import app.network.ApiClientProvider
import app.network.AppServiceClient
import app.network.ServiceProvider
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * The dependencies of one presenter, built from the app.network factories:
 * view -> Context -> the app's SharedPreferences -> Retrofit -> AppServiceClient.
 */
class PresenterInjector(view: ViewContract) {
    private val contextProvider = ApiClientProvider(InstanceFactory.create(view), 0)
    private val preferencesProvider = ServiceProvider(contextProvider, 0)
    private val clientProvider = ServiceProvider(ApiClientProvider(preferencesProvider, 1), 1)

    /** Each get() builds a client on the current preferences (language, token store). */
    val appServiceClientProvider: Provider<AppServiceClient> = Provider { clientProvider.get() as AppServiceClient }

    /**
     * The cast assumes the preferences link yields SharedPreferences; any other object throws
     * ClassCastException here.
     */
    fun providePreferences(): SharedPreferences = preferencesProvider.get() as SharedPreferences
}
