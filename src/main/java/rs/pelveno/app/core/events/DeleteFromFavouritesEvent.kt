/*
 * Event carrying the Gym entity to be removed from favourites.
 */
package rs.pelveno.app.core.events

import rs.pelveno.app.entities.models.Gym

class DeleteFromFavouritesEvent(val entity: Gym)
