/*
 * Base for presenters that holds the view and, at construction, fills the concrete presenter's
 * service client and preferences from a PresenterInjector built around that view. The when block
 * matches the runtime subclass, so which fields get set depends on the branch its type hits. A
 * presenter type not listed gets nothing from here. Subclasses read those fields after
 * construction.
 */
package app.base

import app.dashboard.DashboardPresenter
import app.injection.PresenterInjector
import app.main.rx.BarcodeScanPresenter
import app.main.rx.CheckInResultPresenter
import app.main.rx.SavedUserPresenter
import app.meals.FoodCategoriesPresenter
import app.meals.MealDetailsPresenter
import app.meals.MealsPresenter
import app.onboarding.OnboardingPresenter
import app.profile.ChangePasswordPresenter
import app.profile.VerificationPresenter
import app.profile.edit.ProfilePresenter
import app.renronex.GymListPresenter
import app.settings.SettingsPresenter
import app.splash.SplashPresenter
import app.validation.ForcePasswordPresenter
import app.validation.ValidatePhonePresenter
import app.validation.ValidateProfilePicturePresenter
import app.validation.ValidateSmsCodePresenter
import app.workouts.WorkoutCategoriesPresenter
import app.workouts.WorkoutDetailsPresenter
import app.workouts.WorkoutHistoryPresenter
import app.workouts.WorkoutsPresenter
import entitydetails.DisciplinesPresenter
import passwordreset.ResetPasswordPresenter
import presentation.FavouritesPresenter

/**
 * V is bounded by ViewContract, so every presenter can reach hostActivity through view.
 */
abstract class BasePresenter<V : ViewContract>(val view: V) {

    /**
     * Runs inside the superclass constructor, before the subclass's own property initializers and
     * init blocks. A new PresenterInjector is built for every presenter instance.
     */
    init {
        // Injects the dependencies of the concrete presenter
        val injector = PresenterInjector(view)
        // Branches are tried top to bottom and the first type match wins, so a presenter that
        // extends a listed type lands in whichever matching branch comes first. With no else, a
        // type that matches nothing receives no injection.
        when (this) {
            is FavouritesPresenter -> {
                // Favourites receives only the service client.
                appServiceClient = injector.appServiceClientProvider.get()
            }
            is OnboardingPresenter -> {}
            is VerificationPresenter -> {
                // Verification, like many branches below, assigns appServiceClient from the
                // provider and prefs from the injector.
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is DashboardPresenter -> {
                injector.appServiceClientProvider.get()
            }
            is FoodCategoriesPresenter -> {
                injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is MealsPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                injector.providePreferences()
            }
            is MealDetailsPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is WorkoutsPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is WorkoutDetailsPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is WorkoutHistoryPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is SettingsPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is DisciplinesPresenter -> {
                // Disciplines receives preferences only.
                prefs = injector.providePreferences()
            }
            is SplashPresenter -> {
                injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is WorkoutCategoriesPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ChangePasswordPresenter -> {
                injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ProfilePresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is GymListPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ValidatePhonePresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ForcePasswordPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ValidateProfilePicturePresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ValidateSmsCodePresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is SavedUserPresenter -> {
                // SavedUser receives preferences only.
                prefs = injector.providePreferences()
            }
            is BarcodeScanPresenter -> {
                // BarcodeScan receives the service client only.
                appServiceClient = injector.appServiceClientProvider.get()
            }
            is CheckInResultPresenter -> {
                appServiceClient = injector.appServiceClientProvider.get()
                prefs = injector.providePreferences()
            }
            is ResetPasswordPresenter -> {
                // ResetPassword receives the service client only.
                appServiceClient = injector.appServiceClientProvider.get()
            }
        }
    }

    /** Releases what the presenter holds when its screen goes away; presenters with a request override it. */
    open fun onDestroy() {}

}
