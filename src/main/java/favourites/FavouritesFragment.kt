/*
 * Shows the signed-in member's favourite gyms and keeps them in sync with the rest of the app over
 * EventBus. onCreateView reads the logged-in user and that member's saved JSON list from shared
 * preferences into the FavouritesPresenter, which holds the one mutable list that the add and
 * delete handlers later change. showEntities broadcasts the list and fills the adapter
 * newest-first. The presenter is cast to both GymActionListener and FavouritesPresenter, so a
 * presenter lacking either type throws here.
 */
package favourites

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.EntitiesListBinding
import app.renronex.GymActionListener
import app.util.getPrefs
import com.upgroup.upfit.R
import app.adapters.GymAdapter
import presentation.FavouritesPresenter
import presentation.FavouritesView
import utils.DimensionUtils
import json.JsonMapper
import com.squareup.moshi.Types
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.AddToFavouritesEvent
import rs.pelveno.app.core.events.DeleteFromFavouritesEvent
import rs.pelveno.app.core.events.EntitiesFetchedEvent
import rs.pelveno.app.core.events.InitializeFavouritesEvent
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.entities.models.Gym
import rs.pelveno.app.login.models.User

class FavouritesFragment : BaseFragment(), FavouritesView {
    lateinit var binding: EntitiesListBinding
    lateinit var entityAdapter: GymAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EntitiesListBinding.inflate(inflater, container, false)
        entityAdapter = GymAdapter(context, presenter as GymActionListener)
        binding.setAdapterListener(entityAdapter)
        binding.searchView.visibility = View.GONE
        binding.setLayoutManager(LinearLayoutManager(context))
        val presenter = presenter as FavouritesPresenter
        presenter.prefs = getPrefs(context!!)
        // The user is parsed only when the logged-in flag is set; otherwise it stays null and no
        // saved favourites are loaded.
        presenter.user = presenter.prefs.let {
            if (it.getBoolean("is_user_logged_in", false)) {
                val userJsonString = it.getString("user_prefs", "{}")
                val jsonAdapter = JsonMapper.get().adapter(User::class.java)
                jsonAdapter.fromJson(userJsonString)
            } else {
                null
            }
        }
        if (presenter.user != null) {
            presenter.view.onLoadingStarted()
            // The key is "favourites_json" plus the member id, so each member has a separate list;
            // a missing key yields "[]", an empty list.
            val jsonString = presenter.prefs.getString("favourites_json" + presenter.user?.idMember, "[]")
            val type = Types.newParameterizedType(List::class.java, Gym::class.java)
            // The cast to MutableList lets addToFavourites append to this same list in place,
            // since the presenter keeps the reference.
            val entities = JsonMapper.get().adapter<List<Gym>>(type).fromJson(jsonString) as MutableList<Gym>
            presenter.entities = entities
            presenter.view.showEntities(entities)
        }

        binding.swipeRefresh.setEnabled(false)
        binding.setSearchQuery(resources.getString(R.string.favorites_emptyStateTitle))
        binding.setIcon(resources.getDrawable(R.drawable.ic_favorites_active, null))
        binding.recyclerView.setPadding(DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(10), DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(0))
        return binding.root
    }
    override fun showEntities(entities: List<Gym>) {
        // Other listeners receive the list in stored order, before the reversal below.
        EventBus.getDefault().post(InitializeFavouritesEvent(entities))
        // Entities are appended at the end when added, so the copy is reversed to show the newest
        // first: stored [A, B, C] displays as C, B, A. Lists of zero or one item are copied
        // unchanged.
        entityAdapter.entities = if (entities.size > 1) {
            entities.toMutableList().apply {
                reverse()
            }
        } else {
            entities.toList()
        }
        entityAdapter.refresh()
        if (entities.isEmpty()) {
            binding.emptyView.container.visibility = View.VISIBLE
        } else {
            binding.emptyView.container.visibility = View.GONE
        }
    }

    override fun onEntitiesReady(entities: List<Gym>) {
        /* no-op*/
    }
    override fun onLoadingStarted() {
        /* no-op*/
    }
    override fun onLoadingFinished() {
        /* no-op*/
    }

    override fun getDefaultErrorMessage(): String {
        // Returns an empty string when the fragment has no context.
        return context?.getString(R.string.unknown_error) ?: ""
    }

    override fun showError(error: String) {
        activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
    }

    override fun openDetails(entity: Gym) {
        val intent = Intent(context, DetailsActivity::class.java)
        // DetailsActivity receives the slug, favourite flag and distance under these keys rather
        // than the Gym object.
        intent.putExtra("entity_slug_key", entity.slug)
        intent.putExtra("is_favourite_key_extra", entity.isFavourites)
        intent.putExtra("distance_key_extra", entity.distance)
        startActivity(intent)
    }

    override fun showAlreadyExistsMessage() {
        activity?.let {
            Toast.makeText(it, resources.getString(R.string.favourite_entity_already_exists), Toast.LENGTH_LONG)
                    .show()
        }
    }

    override fun createPresenter(): BasePresenter<*> = FavouritesPresenter(this)

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, so the check avoids registering twice;
        // unregistering only in onDestroy keeps events arriving while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addToFavourites(favouritesEvent: AddToFavouritesEvent) {
        Log.i("ADDD", "eventAdd")
        val presenter = presenter as FavouritesPresenter
        val entityToAdd = favouritesEvent.entity
        // Duplicates are detected by id alone, so a re-sent gym with changed fields is still
        // rejected with a message.
        val availableEntities = presenter.entities.filter { it.id == entityToAdd.id }
        if (availableEntities.isEmpty()) {
            entityToAdd.isFavourites = true
            // The entity is marked as a favourite before it is stored, so the saved JSON keeps the
            // flag.
            presenter.entities.add(entityToAdd)
            presenter.saveFavourites()
        } else {
            presenter.view.showAlreadyExistsMessage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFromFavourites(deleteFromFavouritesEvent: DeleteFromFavouritesEvent) {
        Log.i("ADDD", "eventDelete")
        val presenter = presenter as FavouritesPresenter
        val entityToRemove = deleteFromFavouritesEvent.entity
        // Removal and any save are left to the presenter.
        presenter.removeFavourite(entityToRemove)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun entitiesFetched(entitiesFetched: EntitiesFetchedEvent) {
        // Any fetch re-broadcasts the adapter's list, which is in displayed order, newest first,
        // unlike the stored order posted from showEntities.
        EventBus.getDefault().post(InitializeFavouritesEvent(entityAdapter.entities))
    }
}
