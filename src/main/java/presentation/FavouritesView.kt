/*
 * The callbacks FavouritesPresenter uses to show the gym list, the loading state, errors and
 * details, and a notice for a gym that is already present.
 */
package presentation

import app.base.ViewContract
import rs.pelveno.app.entities.models.Gym

/**
 * View contract of the favourites tab, driven by FavouritesPresenter.
 */
interface FavouritesView : ViewContract {

    fun showEntities(entities: List<Gym>)

    fun onEntitiesReady(entities: List<Gym>)

    fun onLoadingStarted()

    fun onLoadingFinished()

    fun getDefaultErrorMessage(): String

    fun showError(error: String)

    fun openDetails(entity: Gym)

    fun showAlreadyExistsMessage()
}
