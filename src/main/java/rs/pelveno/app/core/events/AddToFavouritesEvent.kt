/*
 * Event carrying the Gym entity to be added to favourites.
 */
package rs.pelveno.app.core.events

import rs.pelveno.app.entities.models.Gym

class AddToFavouritesEvent(val entity: Gym)
