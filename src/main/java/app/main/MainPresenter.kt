/*
 * Fires independent start-up requests, each through load, which runs the request on the IO
 * scheduler, delivers its result on the main thread and keeps its Disposable in one composite.
 * Successful results go to the view or are saved as JSON in the preferences; failures are only
 * printed.
 */
package app.main

import android.content.SharedPreferences
import app.api.GymsApi
import app.api.UserApi
import app.base.BaseViewPresenter
import json.JsonMapper
import app.network.AppServiceClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.UserFetchEvent
import rs.pelveno.app.entities.models.Disciplines
import rs.pelveno.app.login.models.User
import settingsapi.SettingsApi

/**
 * Loads the main screen's start-up data: terms settings, kill switch, the current user and the
 * disciplines that the filter form and the details tabs read from the preferences.
 */
class MainPresenter(mainView: MainView) : BaseViewPresenter<MainView>(mainView) {

    /**
     * Both lateinit fields must be set before any request method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appServiceClient: AppServiceClient

    lateinit var preferences: SharedPreferences

    private val requests = CompositeDisposable()

    /** Holds every request of the screen; the activity disposes it with DisposableHelper. */
    val subscription: AtomicReference<Disposable>? = AtomicReference(requests)

    fun loadSettings() {
        load(api(SettingsApi::class.java).getSettings()) { view.showTerms(it.settings) }
    }

    fun loadKillSwitch() {
        load(api(SettingsApi::class.java).getKillSwitch("android")) { view.showKillSwitch(it) }
    }

    /** The refreshed user replaces the saved one, and the tabs that show it read it again. */
    fun fetchCurrentUser() {
        load(api(UserApi::class.java).getUser()) {
            preferences.edit().putString("user_prefs", JsonMapper.getInstance().adapter(User::class.java).toJson(it)).apply()
            // apply updates the in-memory preferences at once, so code reacting to this event
            // reads the new user.
            EventBus.getDefault().post(UserFetchEvent())
        }
    }

    fun loadDisciplines() {
        load(api(GymsApi::class.java).getDisciplines()) {
            preferences.edit().putString("disciplines", JsonMapper.getInstance().adapter(Disciplines::class.java).toJson(it)).apply()
        }
    }

    /**
     * Builds a new service proxy from the client's Retrofit on every call.
     */
    private fun <T> api(service: Class<T>): T = appServiceClient.retrofit.create(service)

    private fun <T : Any> load(request: Single<T>, onSuccess: (T) -> Unit) {
        // subscribeOn acts wherever it sits in the chain, so the request runs on io while the
        // callback still runs on the main thread.
        requests.add(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onSuccess(it) }, { it.printStackTrace() }))
    }
}
