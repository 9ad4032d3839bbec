/*
 * Drives the favourites flow under Robolectric against a stub server. A logged-in user hearts gyms
 * on the gyms tab. The favourites tab then lists them newest first, saves them as JSON in the
 * shared preferences, opens the details screen for a tapped row and drops a row when its heart is
 * tapped again. Both tabs live in one MainActivity, so a removal on the favourites tab also clears
 * the flag in the gyms tab's list. A second test posts an add event for a gym that is already a
 * favourite and expects a toast and no second row.
 */
package favourites

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.GymAdapter
import app.entities.EntitiesFragment
import app.util.getPrefs
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.core.events.AddToFavouritesEvent
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class FavouritesTabTest {
    @get:Rule val rule = StubServerRule()

    /**
     * Set by gymsTab, so tap and every test step that reads main must run after it.
     */
    private lateinit var main: MainActivity

    /** Logs Ana in, starts the main screen as the login screen does and taps the gyms tab; waits for the list. */
    private fun gymsTab(): EntitiesFragment {
        main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().visible().get()
        // Position 1 of the bottom navigation is the gyms tab and position 2 the favourites tab,
        // as the fragment lookups after each tap show.
        tap(1)
        val tab = main.supportFragmentManager.fragments.first { it is EntitiesFragment } as EntitiesFragment
        // The list fills only after the stub server answers, so the test waits up to 10 s for the
        // adapter to hold gyms.
        assertTrue(App.settle(10000) { gyms(tab.binding.recyclerView).isNotEmpty() })
        return tab
    }

    private fun tap(tab: Int) {
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).getViewAtPosition(tab).performClick()
        // Gives the fragment switch and its layout time to run before the caller looks up
        // fragments.
        App.settle(300)
    }

    /**
     * Reads the adapter's list rather than the laid-out rows.
     */
    private fun gyms(list: RecyclerView) = (list.adapter as GymAdapter).entities

    /** The favourite button of a row. */
    private fun heart(list: RecyclerView, position: Int): View {
        App.settle(300)
        // Depth-first search for the first ImageButton in the row, which the tests use as the
        // heart.
        fun find(v: View): View? = v as? ImageButton ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The row must be laid out; a position with no bound view holder fails here with a
        // NullPointerException.
        return find(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    @Test
    fun favouritesAddedOnTheGymsTabAreListedNewestFirstMarkedAfterAReloadOpenedAndRemoved() {
        val gymsTab = gymsTab()
        heart(gymsTab.binding.recyclerView, 0).performClick() // Pulse Fitness
        heart(gymsTab.binding.recyclerView, 1).performClick() // Lotus Yoga
        // The current list object is kept so the wait below can tell when a reload has replaced
        // it. The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which starts the same reload a pull would, with no touch gesture.
        val before = gyms(gymsTab.binding.recyclerView)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(gymsTab.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload counts as done once the adapter holds a different list object, compared by
        // identity.
        assertTrue(App.settle(5000) { gyms(gymsTab.binding.recyclerView) !== before })
        // The two hearted gyms keep their favourite flag through the reload, and the third stays
        // unmarked.
        assertEquals(listOf(true, true, false), gyms(gymsTab.binding.recyclerView).map { it.isFavourites })

        tap(2)
        val tab = main.supportFragmentManager.fragments.first { it is FavouritesFragment } as FavouritesFragment
        // The second gym was hearted last, so newest first puts it at the top.
        assertEquals(listOf("Lotus Yoga", "Pulse Fitness"), gyms(tab.binding.recyclerView).map { it.name })
        // The favourites are also written as JSON into the app's shared preferences.
        assertTrue(getPrefs(main).getString("favourites_json1001", "")!!.contains("Lotus Yoga"))
        // Tapping a favourites row starts DetailsActivity with the gym's slug and a favourite flag
        // of true.
        tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals("lotus-yoga", details.getStringExtra("entity_slug_key"))
        assertEquals(true, details.getBooleanExtra("is_favourite_key_extra", false))
        // Removing a favourite on this tab also clears the flag in the gyms tab's list, which is
        // checked right after with no wait.
        heart(tab.binding.recyclerView, 0).performClick()
        assertEquals(listOf("Pulse Fitness"), gyms(tab.binding.recyclerView).map { it.name })
        assertEquals(listOf(true, false, false), gyms(gymsTab.binding.recyclerView).map { it.isFavourites })
        // Removing the last favourite shows the empty view.
        heart(tab.binding.recyclerView, 0).performClick()
        assertEquals(View.VISIBLE, tab.binding.emptyView.root.visibility)
    }

    @Test
    fun addingAGymThatIsAlreadyAFavouriteShowsAMessage() {
        val gymsTab = gymsTab()
        // Makes the first gym a favourite, so the event below refers to a gym already in the list.
        heart(gymsTab.binding.recyclerView, 0).performClick()
        // As the details screen posts it for a gym whose flag it did not get (opened from the map).
        EventBus.getDefault().post(AddToFavouritesEvent(gyms(gymsTab.binding.recyclerView)[0].copy(isFavourites = false)))
        // The event's gym has isFavourites false, yet the add is still refused, so the duplicate
        // check does not rely on that flag.
        assertEquals(main.getString(R.string.favourite_entity_already_exists), ShadowToast.getTextOfLatestToast())
        val tab = main.supportFragmentManager.fragments.first { it is FavouritesFragment } as FavouritesFragment
        // Only the row from the heart tap is listed.
        assertEquals(1, gyms(tab.binding.recyclerView).size)
    }
}
