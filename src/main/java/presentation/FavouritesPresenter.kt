/*
 * Presenter of the favourites list. It holds the gyms in entities, serialises them as a List<Gym>
 * with the shared Moshi into preferences keyed by the member id, and shows the list again after
 * each change. Toggling a favourite is not handled here: it is posted on the default EventBus as
 * an add or delete event for another subscriber.
 */
package presentation

import android.content.SharedPreferences
import app.base.BasePresenter
import json.JsonMapper
import app.network.AppServiceClient
import app.renronex.GymActionListener
import com.squareup.moshi.Types
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.AddToFavouritesEvent
import rs.pelveno.app.core.events.DeleteFromFavouritesEvent
import rs.pelveno.app.entities.models.Gym
import rs.pelveno.app.login.models.User

/**
 * Keeps the member's favourite gyms, in the order they were added, as JSON in the preferences
 * under "favourites_json<idMember>".
 */
class FavouritesPresenter(view: FavouritesView) : BasePresenter<FavouritesView>(view), GymActionListener {

    /**
     * Both fields must be assigned before saveFavourites runs; reading prefs while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    var user: User? = null

    var entities: MutableList<Gym> = mutableListOf()

    /** Writes the list for the logged-in member, then shows it. */
    fun saveFavourites() {
        // Without a user, nothing is written, but the list is still shown.
        user?.let {
            val type = Types.newParameterizedType(List::class.java, Gym::class.java)
            val json = JsonMapper.instance().adapter<List<Gym>>(type).toJson(entities)
            prefs.edit().putString("favourites_json" + it.idMember, json).apply()
        }
        view.showEntities(entities)
    }

    fun removeFavourite(entity: Gym) {
        // Matching by id rather than equality removes every copy with that id.
        entities.removeAll { it.id == entity.id }
        saveFavourites()
    }

    override fun openGymDetails(gym: Gym) {
        view.openDetails(gym)
    }

    /** Every gym listed here is a favourite, so its button removes it. */
    override fun toggleFavourite(gym: Gym) {
        EventBus.getDefault().post(if (gym.isFavourites) DeleteFromFavouritesEvent(gym) else AddToFavouritesEvent(gym))
    }
}
