package app.renronex

import rs.pelveno.app.entities.models.Gym

/**
 * Callbacks from gym list items; GymListPresenter implements both.
 */
interface GymActionListener {

    /**
     * Open gym details page
     */
    fun openGymDetails(gym: Gym)

    /**
     * Add gym to favourites or remove it from them
     */
    fun toggleFavourite(gym: Gym)
}
