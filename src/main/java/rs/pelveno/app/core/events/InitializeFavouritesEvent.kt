/*
 * Data event carrying the full list of Gym entities for favourites.
 */
package rs.pelveno.app.core.events

import rs.pelveno.app.entities.models.Gym

data class InitializeFavouritesEvent(val entities: List<Gym>)
