/*
 * Loads gyms from the network, drops student gyms, and keeps them in memory so they can be
 * narrowed, searched or sorted for the view without reloading. A load optionally computes each
 * gym's distance from the user's position and sorts nearest first. After that, filterGyms derives
 * filteredGyms from the loaded list and searchGyms derives a throwaway result, so neither changes
 * which gyms are held. appServiceClient and prefs are lateinit and must be set before loadGyms or
 * clearFilters run. As GymActionListener it turns favourite toggles into EventBus events, and
 * refreshFavourites copies a supplied favourites list onto the loaded gyms.
 */
package app.renronex

import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import app.api.GymsApi
import app.base.BasePresenter
import app.network.AppServiceClient
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.AddToFavouritesEvent
import rs.pelveno.app.core.events.DeleteFromFavouritesEvent
import rs.pelveno.app.core.events.EntitiesFetchedEvent
import rs.pelveno.app.core.events.SortType
import rs.pelveno.app.entities.models.Gym
import rs.pelveno.app.entities.models.Gyms

class GymListPresenter internal constructor(entityView: GymListView) : GymActionListener,
    BasePresenter<GymListView>(entityView) {

    lateinit var appServiceClient: AppServiceClient

    lateinit var prefs: SharedPreferences

    /**
     * All non-student gyms from the last successful load; it is reordered in place by the distance
     * sort during a load and by filterGyms when no filter is set.
     */
    internal var gyms: MutableList<Gym>
    /**
     * Result of the last filterGyms call that had a city or discipline; each narrowing step builds
     * a new list instead of changing the previous one.
     */
    internal var filteredGyms = ArrayList<Gym>()

    /**
     * Set true at the start of filterGyms and searchGyms and false at their end.
     */
    internal var filtering = false

    /**
     * Subscription of the latest loadGyms; clearFilters disposes it, which drops a response that
     * has not arrived yet.
     */
    private var searchDisposable: Disposable? = null

    /** A search to run on the next loaded list (the results screen's term). */
    internal var searchTerm: String? = null

    init {
        this.gyms = ArrayList()
    }

    internal fun loadGyms(myLatLng: LatLng?) {
        view.showLoading()
        // The request runs on the io scheduler and results arrive on the main thread; doFinally
        // hides the loading indicator after success, error or disposal.
        searchDisposable = appServiceClient.retrofit.create(GymsApi::class.java).getGyms()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally { view.hideLoading() }
            .subscribe({ response: Gyms ->
                // student gyms are not shown in this list
                gyms = response.gyms.filterNot { it.isStudent } as MutableList<Gym>

                // Without a position the server's order is kept and distances are not updated.
                if (myLatLng != null) {
                    updateDistances(myLatLng)
                    sortByDistance(false)
                }

                view.showGyms(gyms)
                // The term is cleared before the search runs, so it applies to one load only, and
                // its results replace the full list just shown.
                searchTerm?.let { searchTerm = null; searchGyms(it) }
                EventBus.getDefault().post(EntitiesFetchedEvent())
            }, { e ->
                view.showError(view.getDefaultErrorMessage())
                view.hideLoading()
                e.printStackTrace()
            })
    }

    /**
     * Empty strings mean "not set". discipline must be a numeric id, because toInt throws on other
     * text. For example, city "A", area "" and discipline "3" keep only gyms whose address city is
     * "A" and whose disciplines contain 3.
     */
    internal fun filterGyms(city: String, area: String, discipline: String, sortType: SortType) {
        filtering = true
        view.showLoading()
        Log.i("FilterSearch", "city:$city area:$area discipline:$discipline sort:$sortType")
        // This keeps filteredGyms empty, rather than holding the previous result, when neither
        // city nor discipline is set.
        filteredGyms.clear()

        if (city.isNotEmpty()) {
            // A gym with no address compares as "", so it never matches a chosen city.
            filteredGyms = ArrayList(gyms.filter { (it.address?.city ?: "") == city })

            if (area.isNotEmpty()) {
                filteredGyms = ArrayList(filteredGyms.filter { (it.address?.area ?: "") == area })
            }


            if (discipline.isNotEmpty()) {
                filteredGyms = ArrayList(filteredGyms.filter {
                    // Gyms with null disciplines are excluded.
                    it.disciplines?.contains(discipline.toInt()) ?: false
                })
            }
        } else if (discipline.isNotEmpty()) {
            filteredGyms = ArrayList(gyms.filter {
                it.disciplines?.contains(discipline.toInt()) ?: false
            })
        }

        // Decides which list is sorted and shown: filteredGyms when true, otherwise gyms. An area
        // without its city filters nothing.
        val isFilterSet = city.isNotEmpty() || discipline.isNotEmpty()

        // Any other sort type leaves the current order unchanged.
        when(sortType){
            SortType.DISTANCE_SORT -> sortByDistance(isFilterSet)
            SortType.RATING_SORT -> {
                if (!isFilterSet) {
                    // Lists of zero or one gym are not sorted.
                    if (gyms.size > 1)
                        gyms.sortWith(RatingComparator())
                } else {
                    if (filteredGyms.size > 1)
                        filteredGyms.sortWith(RatingSortComparator())
                }
            }
            else -> {}
        }

        if (isFilterSet)
            view.showGyms(filteredGyms)
        else
            view.showGyms(gyms)

        Log.i("Filtered count", "" + filteredGyms.size)

        view.hideLoading()
        filtering = false
    }

    /**
     * Matches the term case-insensitively as a substring of each gym name across all loaded gyms,
     * ignoring any active filter; an empty term matches every gym. The result is shown but not
     * kept.
     */
    internal fun searchGyms(searchTerm: String) {
        filtering = true
        view.showLoading()

        var foundGyms = gyms.filter {
            it.name.contains(searchTerm, true)
        }

        foundGyms = ArrayList(foundGyms)

        Log.i("pretraga", "" + foundGyms.size)

        view.showGyms(foundGyms)
        view.hideLoading()
        filtering = false
    }

    /**
     * Removes the saved filter but does not reset filteredGyms or the list on screen.
     */
    internal fun clearFilters() {
        searchDisposable?.dispose()

        prefs.edit().remove("filter_data").apply()
    }

    /**
     * Marks each loaded gym as a favourite exactly when its id appears in favourites, then has the
     * view redraw the gyms; an empty list clears every flag.
     */
    fun refreshFavourites(favourites: List<Gym>) {
        val favouriteIds = ArrayList<Int>()

        favouriteIds.map {
            Log.i("listFavForRefreshing", it.toString())
        }

        favourites.map {
            favouriteIds.add(it.id)
        }

        // Each pass over gyms sets the flag on the matching id and clears it on gyms whose id is
        // absent from every favourite, so the result matches plain set membership.
        if (favouriteIds.size > 0) {
            favouriteIds.map {
                val favoriteId = it
                gyms.map {
                    if (favoriteId == it.id) {
                        Log.i("Changed", "" + it.id)
                        it.isFavourites = true
                    } else if (!favouriteIds.contains(it.id)) {
                        it.isFavourites = false
                    }
                }
            }
        } else {
            gyms.map {
                it.isFavourites = false
            }
        }

        view.refreshGyms(gyms)
    }

    /**
     * Location.distanceBetween gives the distance in metres, which is converted to kilometres and
     * rounded up to one decimal; for example, 1234 m becomes 1.234 and then 1.3. A missing
     * coordinate is treated as 0.0.
     */
    fun updateDistances(myLatLng: LatLng): List<Gym> {
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.CEILING

        gyms.map {
            val gymLatLng = LatLng(it.lat ?: 0.0, it.lng ?: 0.0)

            val dist = FloatArray(1)
            Location.distanceBetween(gymLatLng.latitude, gymLatLng.longitude, myLatLng.latitude, myLatLng.longitude, dist)

            val distance = decimalFormat.format(dist[0].toDouble() / 1000).replace(",", ".")

            it.distance = distance.toDouble()
        }

        // Returns the same gyms list whose entries were just updated.
        return gyms
    }

    /**
     * Sorts nearest first in place, using gyms when no filter is set and filteredGyms otherwise.
     */
    private fun sortByDistance(isFilterSet: Boolean) {
        if (!isFilterSet) {
            if (gyms.size > 1)
                Collections.sort(gyms, DistanceComparator())
        } else {
            if (filteredGyms.size > 1)
                Collections.sort(filteredGyms, FilteredDistanceComparator())
        }
    }

    override fun openGymDetails(entity: Gym) {
        view.openGymDetails(entity)
    }

    /**
     * The flag is cleared before the delete event is posted, but set only after the add event is
     * posted.
     */
    override fun toggleFavourite(entity: Gym) {
        if (entity.isFavourites) {
            entity.isFavourites = false
            EventBus.getDefault().post(DeleteFromFavouritesEvent(entity))
            Log.i("ADDD", "DEL")
        } else {
            Log.i("ADDD", "ADD")
            EventBus.getDefault().post(AddToFavouritesEvent(entity))
            entity.isFavourites = true
        }
    }

    internal class DistanceComparator : Comparator<Gym> {

        override fun compare(g1: Gym, g2: Gym): Int {
            return compareValues(g1.distance, g2.distance)
        }

    }

    /**
     * Orders gyms the same way as DistanceComparator and is used for filteredGyms.
     */
    internal class FilteredDistanceComparator : Comparator<Gym> {

        override fun compare(g1: Gym, g2: Gym): Int {
            return compareValues(g1.distance, g2.distance)
        }

    }
}
