/*
 * Drives the gyms tab of the main screen and the search results screen under Robolectric against
 * the rule's server: distances from a GPS fix, refresh, row taps, search, the filter form and the
 * rules of the filter event. gymsTab() logs in, taps bottom navigation position 1 and waits for
 * rows; shown and gyms read the adapter's current entities each time, so every assertion sees the
 * list after the last change. Tests that need a fix call locationOn before the tab opens and push
 * fixes through the same shadow LocationManager.
 */
package app.entities

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.GymAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import app.util.getPrefs
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.core.events.FilterActionComplete
import rs.pelveno.app.core.events.FilterType
import rs.pelveno.app.core.events.SortType
import rs.pelveno.app.core.models.StringWithTag
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.main.ui.MainActivity
import rs.pelveno.app.search.SearchResultActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class GymsTabTest {
    @get:Rule val rule = StubServerRule()

    /** Spinners report a selection after layout, as on a device (Robolectric's shadow reports it at once by default). */
    @get:Rule val deviceSpinners = object : ExternalResource() {
        // Set in before and cleared in after, so it holds for one test at a time and leaves no
        // system property behind for other classes.
        override fun before() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
        override fun after() { System.clearProperty("robolectric.useRealSpinnerSelection") }
    }

    private lateinit var main: MainActivity
    private val all = listOf("Pulse Fitness", "Lotus Yoga", "Dunav Swim")

    /** Logs Ana in, starts the main screen as the login screen does and taps the gyms tab; waits for the list. */
    private fun gymsTab(): EntitiesFragment {
        // visible() attaches the window, so views lay out and performClick reaches them.
        main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().visible().get()
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).getViewAtPosition(1).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is EntitiesFragment } as EntitiesFragment
        // settle returns false at the ten-second limit, which fails the assertTrue instead of
        // leaving the list empty for the next step.
        assertTrue(App.settle(10000) { shown(tab).isNotEmpty() })
        return tab
    }

    private fun shown(tab: EntitiesFragment) = gyms(tab).map { it.name }
    private fun gyms(tab: EntitiesFragment) = (tab.binding.recyclerView.adapter as GymAdapter).entities

    /** The device grants the location and its GPS is on; the map tab then tracks it. */
    private fun locationOn(): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Returns the manager so fixes can later be pushed through the same shadow.
        return (app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).also { shadowOf(it).setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
    }

    /** A GPS fix at Lotus Yoga, as the device hands it to the map tab. */
    private fun fixAtLotusYoga(manager: LocationManager) = shadowOf(manager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.8050; longitude = 20.4781; time = System.currentTimeMillis() })

    /** The pull gesture ends in the layout's refresh listener. */
    private fun pullToRefresh(tab: EntitiesFragment) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(tab.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun listShowsDistancesThenNearestFirstOnRefreshAndAnErrorWhenTheServerIsGone() {
        val location = locationOn()
        val tab = gymsTab()
        assertEquals(all, shown(tab)) // the students' gym is left out; no fix yet: the server's order
        fixAtLotusYoga(location)
        App.settle(500)
        // One distance per gym in list order: the fix is at the second gym, so it reads 0.0, and
        // the others carry one decimal.
        assertEquals(listOf(2.2, 0.0, 70.9), gyms(tab).map { it.distance })
        // With a fix known the refresh sorts nearest first: 0.0 leads, then 2.2, then 70.9.
        pullToRefresh(tab)
        assertTrue(App.settle(5000) { shown(tab).first() == "Lotus Yoga" })
        assertEquals(listOf("Lotus Yoga", "Pulse Fitness", "Dunav Swim"), shown(tab))

        // With the server stopped the refresh fails; the tab must show the unknown-error toast and
        // hide its spinner rather than leave it turning.
        rule.server.stop()
        pullToRefresh(tab)
        assertTrue(App.settle(5000) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.unknown_error) })
        assertEquals(View.GONE, tab.binding.progressBar.visibility)
    }

    @Test
    fun rowOpensTheGymDetails() {
        val tab = gymsTab()
        // findViewHolderForAdapterPosition returns null when that row is not laid out, hence the
        // `!!`; position 1 is the second gym.
        tab.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component!!.className)
        assertEquals("lotus-yoga", next.getStringExtra("entity_slug_key"))
        // The default true makes this pass only when the extra is present and false.
        assertEquals(false, next.getBooleanExtra("is_favourite_key_extra", true))
        // No location is granted here, so only the presence of the distance extra is checked, not
        // its value.
        assertTrue(next.hasExtra("distance_key_extra"))
    }

    @Test
    fun typingSearchesByNameAndAnEmptyQueryReloads() {
        val location = locationOn()
        val tab = gymsTab()
        tab.binding.searchView.setQuery("yoga", false)
        // No settle before the check, so the name filter applies during setQuery itself.
        assertEquals(listOf("Lotus Yoga"), shown(tab))
        fixAtLotusYoga(location)
        App.settle(500)
        assertEquals(0.0, gyms(tab).single().distance) // the distance of the gym shown, not of the list's first
        tab.binding.searchView.setQuery("zzz", false)
        assertEquals(View.VISIBLE, tab.binding.emptyView.root.visibility)
        // Unlike a typed name, an empty query goes back to the server, hence the wait for all
        // three.
        tab.binding.searchView.setQuery("", false)
        assertTrue(App.settle(5000) { shown(tab).size == 3 })
        assertEquals(View.GONE, tab.binding.emptyView.root.visibility)
    }

    @Test
    fun resultsScreenShowsTheMatchesOfItsSearchIntent() {
        App.logIn("ana@example.com", "Ana12345")
        // Under Robolectric SearchManager has no searchable info, so the test hands in the intent a submit sends.
        val search = Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lotus")
        val controller = Robolectric.buildActivity(SearchResultActivity::class.java, search).setup().visible()
        val results = controller.get().supportFragmentManager.findFragmentById(R.id.search_result_fragment_container) as EntitiesFragment
        assertTrue(App.settle(10000) { shown(results).isNotEmpty() })
        assertEquals(listOf("Lotus Yoga"), shown(results))
        results.binding.searchView.setQuery("swim", true) // a new search submitted on the results screen
        assertEquals(listOf("Dunav Swim"), shown(results))
        // the recreated screen keeps the one results list that it restored
        assertTrue(controller.recreate().get().supportFragmentManager.fragments.single() is EntitiesFragment)
    }

    @Test
    fun filterFormAppliesIsRestoredAndResets() {
        val tab = gymsTab()
        // The fab adds the form as the tab's only child fragment.
        tab.binding.fab.performClick()
        App.settle(500)
        val form = tab.childFragmentManager.fragments.single() as EntityFilterFragment
        // pick selects by label, not position, and waits after each choice, since with device
        // spinner selection the choice arrives after layout and the areas offered depend on the
        // city.
        form.binding.citySpinner.pick("Beograd")
        form.binding.areaSpinner.pick("Vračar")
        form.binding.radioGroup.check(R.id.rating)
        form.binding.applyButton.performClick()
        App.settle(500)
        assertEquals(listOf("Lotus Yoga"), shown(tab))
        assertTrue(tab.childFragmentManager.fragments.isEmpty())
        // Orange marks an active filter; the reset further down turns the fab back to dark gray.
        assertEquals(ContextCompat.getColor(main, R.color.orange), tab.binding.fab.backgroundTintList!!.defaultColor)

        tab.binding.fab.performClick()
        App.settle(500)
        // A new form instance, yet it shows the last applied area and sort, so the choices outlive
        // the fragment.
        val again = tab.childFragmentManager.fragments.single() as EntityFilterFragment
        assertEquals("Vračar", (again.binding.areaSpinner.selectedItem as StringWithTag).string)
        assertEquals(R.id.rating, again.binding.radioGroup.checkedRadioButtonId)
        again.binding.resetText.performClick()
        assertTrue(App.settle(5000) { shown(tab).size == 3 })
        assertEquals(ContextCompat.getColor(main, R.color.dark_gray), tab.binding.fab.backgroundTintList!!.defaultColor)
    }

    @Test
    fun filterFormOpensBeforeCitiesAndDisciplinesAreCached() {
        val tab = gymsTab()
        // The caches are filled after login; waiting for both before removing them ensures the
        // form then opens with neither present.
        App.settle { main.getPrefs().let { it.contains("cities") && it.contains("disciplines") } }
        main.getPrefs().edit().remove("cities").remove("disciplines").apply()
        tab.binding.fab.performClick()
        App.settle(500)
        val form = tab.childFragmentManager.fragments.single() as EntityFilterFragment
        assertEquals(listOf(1, 1), listOf(form.binding.citySpinner.adapter.count, form.binding.categorySpinner.adapter.count)) // the placeholders alone
    }

    private fun android.widget.Spinner.pick(name: String) {
        setSelection((0 until adapter.count).first { (adapter.getItem(it) as StringWithTag).string == name })
        App.settle(300)
    }

    @Test
    fun filterRules() {
        val tab = gymsTab()
        // The list is read right after posting, so the tab handles the event before post returns.
        fun filter(city: String, area: String, discipline: String, sort: SortType): List<String> {
            EventBus.getDefault().post(FilterActionComplete(FilterType.ENTITY_FILTER, city, area, discipline, sort))
            return shown(tab)
        }
        // Discipline "1" alone keeps two gyms, in the server's order.
        assertEquals(listOf("Pulse Fitness", "Dunav Swim"), filter("", "", "1", SortType.NOTHING))
        assertEquals(listOf("Pulse Fitness"), filter("Beograd", "", "1", SortType.NOTHING))
        // RATING_SORT puts the second gym before the first; the third is dropped by the city.
        assertEquals(listOf("Lotus Yoga", "Pulse Fitness"), filter("Beograd", "", "", SortType.RATING_SORT))
        assertEquals(listOf("Pulse Fitness"), filter("Beograd", "Stari grad", "", SortType.NOTHING))
        // an area left over after its city was cleared filters nothing: all gyms, sorted
        assertEquals(listOf("Lotus Yoga", "Pulse Fitness", "Dunav Swim"), filter("", "Vračar", "", SortType.RATING_SORT))
        // An all-empty event with NOTHING counts as a reset and reloads from the server, so the
        // result is awaited.
        filter("", "", "", SortType.NOTHING) // a reset loads the list again
        assertTrue(App.settle(5000) { shown(tab) == all })
    }
}
