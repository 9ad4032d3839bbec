/*
 * Lists gyms and hands loading, filtering and distance updates to a GymListPresenter, which
 * answers through the GymListView callbacks such as showGyms and refreshGyms. The fragment keeps
 * the location, the last filter and whether a filter is applied, and swipe-to-refresh reuses them.
 * Between onResume and onPause it is registered on EventBus and reacts to filter results, location
 * changes, favourite updates, distance sorting and requests to close its child fragment. While a
 * query is typed, the search suggestions are rebuilt from each list that is shown, and clicking a
 * suggestion submits that gym's name.
 */
package app.entities

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.EntitiesListBinding
import app.adapters.GymAdapter
import app.renronex.GymActionListener
import app.renronex.GymListPresenter
import app.renronex.GymListView
import search.SuggestionsAdapter
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import app.util.getPrefs
import com.google.android.gms.maps.model.LatLng
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.DistanceChangedEvent
import rs.pelveno.app.core.events.FilterActionComplete
import rs.pelveno.app.core.events.InitializeFavouritesEvent
import rs.pelveno.app.core.events.SortByDistanceEntities
import rs.pelveno.app.core.events.SortType
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.entities.models.Gym
import rs.pelveno.app.search.SearchResultActivity

class EntitiesFragment : BaseFragment(),
    GymListView, SearchView.OnSuggestionListener {

    lateinit var binding: EntitiesListBinding
    private lateinit var entityAdapter: GymAdapter
    /**
     * This is replaced in showGyms, and onSuggestionClick reads the current cursor, so a click
     * always maps to the rows the adapter shows.
     */
    private lateinit var matrixCursor: MatrixCursor
    /**
     * This stays null until the first DistanceChangedEvent, so the first loadGyms calls pass null.
     */
    private var currentLatLng: LatLng? = null
    /**
     * This is set in the same filterSearch call that can turn filterApplied on, and reloadEntities
     * reads it only when filterApplied is true.
     */
    private lateinit var filter: FilterActionComplete
    private var filterApplied = false


    /**
     * CursorAdapter needs the "_id" column, and showGyms fills rows in this order: id, name, city.
     */
    private val suggestionColumns = arrayOf("_id", "title", "description")


    /**
     * Every later cast assumes that the presenter is this GymListPresenter, which was created with
     * this fragment as its view.
     */
    override fun createPresenter(): BasePresenter<*> {
        return GymListPresenter(this)
    }


    /**
     * Copies favourite flags by gym id: the adapter may hold a filtered or searched subset.
     */
    override fun refreshGyms(entities: List<Gym>) {
        // A gym missing from the incoming list keeps its flag. For example, if the adapter holds
        // ids 3 and 7 and entities has only 7 marked favourite, 7 becomes true and 3 is unchanged.
        entityAdapter.entities.forEach { gym ->
            gym.isFavourites = entities.firstOrNull { it.id == gym.id }?.isFavourites ?: gym.isFavourites
        }
        entityAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_entities,
                container, false)

        val context = context

        // The adapter must exist before the binding gets it, and the presenter gets prefs before
        // the first loadGyms below.
        entityAdapter = GymAdapter(context, presenter as GymActionListener)
        binding.adapterListener = entityAdapter
        binding.layoutManager = LinearLayoutManager(context)
        binding.filter = this
        (presenter as GymListPresenter).prefs = context!!.getPrefs()

        val searchTerm = arguments?.getString("search_term")

        // Both branches load with currentLatLng, which is still null on the first creation.
        if (searchTerm != null) {
            // The search runs once the gyms are loaded.
            (presenter as GymListPresenter).searchTerm = searchTerm
            (presenter as GymListPresenter).loadGyms(currentLatLng)
        } else {
            (presenter as GymListPresenter).loadGyms(currentLatLng)
        }

        // showGyms ends the refresh spinner once the reload answers.
        binding.swipeRefresh.setOnRefreshListener {
            reloadEntities()
        }


        binding.searchQuery = resources.getString(R.string.search_emptyStateTitle)
        binding.icon = resources.getDrawable(R.drawable.ic_object_list_active, null)

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The searchable configuration is looked up for SearchResultActivity's component.
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(ComponentName(binding.searchView.context,
                SearchResultActivity::class.java)))
        // With this set to false, the query field stays expanded instead of collapsing to an icon.
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.searchView.setOnSuggestionListener(this)

        // The cursor starts empty, and showGyms fills a new one as results arrive.
        matrixCursor = MatrixCursor(suggestionColumns)

        val adapter = SuggestionsAdapter(
                context!!,
                matrixCursor)

        binding.searchView.suggestionsAdapter = adapter
        binding.searchView.setOnClickListener(SuggestionClickListener())

        return binding.root
    }

    override fun showLoading() {
        showProgressBar(binding.progressBar)

    }

    override fun openGymDetails(gym: Gym) {
        val intent = Intent(context, DetailsActivity::class.java)
        intent.putExtra("entity_slug_key", gym.slug)
        intent.putExtra("is_favourite_key_extra", gym.isFavourites)
        intent.putExtra("distance_key_extra", gym.distance)
        startActivity(intent)
    }

    override fun showError(error: String?) {
        activity?.let {
            Toast.makeText(it, error, Toast.LENGTH_LONG).show()
        }
    }

    override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    override fun showGyms(gyms: List<Gym>) {
            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false

        // When a location is known and the presenter is not filtering, the adapter shows the
        // presenter's distance-updated list instead of gyms. With no location, or while filtering,
        // list is null and gyms is used.
        val list = with(presenter as GymListPresenter) {
            when {
                currentLatLng != null && !filtering -> updateDistances(currentLatLng!!)
                else -> null
            }
        }


        entityAdapter.entities = list ?: gyms
        entityAdapter.notifyDataSetChanged()
        // While a query is typed, the gyms it finds are its suggestions.
        if (binding.searchView.query.isNotEmpty()) {
            // changeCursor closes the previous cursor. Storing the new one in the field keeps
            // onSuggestionClick on the same rows.
            matrixCursor = MatrixCursor(suggestionColumns)
            gyms.forEach { matrixCursor.addRow(arrayOf<Any?>(it.id, it.name, it.address.city)) }
            binding.searchView.suggestionsAdapter.changeCursor(matrixCursor)
        }
        // The empty view depends on the incoming gyms, not on the list the adapter ended up with.
        if (gyms.isEmpty()) binding.emptyView.root.visibility = View.VISIBLE else binding.emptyView.root.visibility = View.GONE
    }

    override fun onPause() {
        (presenter as GymListPresenter).clearFilters()
        // Unregistering here limits event handling to the resumed period. The presenter's filters
        // are cleared at the same time.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.searchView.clearFocus()

        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun refreshView() {}



    /**
     * MAIN thread mode lets the handler touch fragments and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentFragment(event: CloseCurrentFragmentEvent) {
        // The filter form sits in this fragment's own container, added by the binding's fab click.
        childFragmentManager.popBackStack()
    }

    override fun getDefaultErrorMessage(): String {
        // Without a context, the message is an empty string.
        return context?.getString(R.string.unknown_error) ?: ""
    }

    override fun onSuggestionSelect(position: Int): Boolean {
        // Returning false leaves the selection to the SearchView's default handling.
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterSearch(filter: FilterActionComplete) {
        filterApplied = false
        binding.setSelected(false)
        // A filter counts as applied unless the sort is NOTHING and both the city and discipline
        // ids are empty; areaName is not checked. For example, NOTHING, "" and "" gives a plain
        // loadGyms, while a cityId of "5" gives filterGyms.
        if (!(filter.sortType == SortType.NOTHING && filter.cityId.isEmpty() && filter.disciplineId.isEmpty())) {
            filterApplied = true
            binding.setSelected(true)
        }
        // Flushing the bindings here makes the selected state show at once, not on the next frame.
        binding.executePendingBindings()

        this.filter = filter
        with(presenter as GymListPresenter) {
            if (filterApplied) {
                filterGyms(filter.cityId,filter.areaName,
                        filter.disciplineId, filter.sortType)
            } else {
                loadGyms(currentLatLng)
            }
        }
    }

    override fun onSuggestionClick(position: Int): Boolean {
        // Column 1 is the gym name. Passing true to setQuery submits it as a query.
        matrixCursor.moveToPosition(position)
        val suggestion = matrixCursor.getString(1)
        binding.searchView.setQuery(suggestion, true)
        return false
    }

    internal fun reloadEntities() {
        with(presenter as GymListPresenter) {
            // This repeats the last applied filter, or otherwise does a plain load from the stored
            // location.
            if (filterApplied) {
                filterGyms(
                        filter.cityId,
                        filter.areaName,
                        filter.disciplineId,
                        filter.sortType)
            } else {
                loadGyms(currentLatLng)
            }
        }
    }

    /**
     * Distances are copied by gym id from the presenter's recomputed full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLatLngChanged(event: DistanceChangedEvent) {
        // The location is stored so that later loads and showGyms use it. A gym missing from the
        // new list keeps its old distance.
        currentLatLng = LatLng(event.location.latitude, event.location.longitude)
        val gymListPresenter = presenter as GymListPresenter
        val newList = gymListPresenter.updateDistances(currentLatLng!!)
        entityAdapter.entities.forEach { gym ->
            gym.distance = newList.firstOrNull { it.id == gym.id }?.distance ?: gym.distance
        }
        entityAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavourites(favouritesEvent: InitializeFavouritesEvent) {
        Log.i("refreshFav", "eventRefresh")
        val gymListPresenter = presenter as GymListPresenter
        // An empty event list is replaced by a fresh mutable list, and a non-empty one is cast to
        // MutableList.
        val entities = if (favouritesEvent.entities.isEmpty()) mutableListOf<Gym>() else favouritesEvent.entities as MutableList<Gym>

        gymListPresenter.refreshFavourites(entities)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sortByDistanceEntities(event: SortByDistanceEntities) {
        Log.i("sortByDistanceEvent", "entityF")
        val gymListPresenter = presenter as GymListPresenter
        // This uses the event's location for this load only; currentLatLng is not updated.
        gymListPresenter.loadGyms(event.latLng)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
