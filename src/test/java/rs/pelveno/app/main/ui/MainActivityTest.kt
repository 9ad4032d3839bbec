/*
 * Checks the main screen's tab pager, recreation, terms-of-service prompt, version kill switch and
 * user refresh under Robolectric with a stub server. start logs in once per test, reuses that
 * intent for every MainActivity it builds, and waits until start-up has stored disciplines before
 * returning. Tests change stub data between starts to drive each dialog branch, and read the
 * newest dialog through ShadowDialog.
 */
package rs.pelveno.app.main.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.entities.EntitiesFragment
import app.entities.EntityFilterFragment
import app.entities.EntityMapFragment
import app.checkin.barcode.CheckInFragment
import app.main.adapter.DetailsPagerAdapter
import app.profile2.ProfileContainerFragment
import app.util.getPrefs
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.upgroup.upfit.R
import favourites.FavouritesFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rs.pelveno.app.core.events.ChangeTabPageEvent
import rs.pelveno.app.login.ui.LoginActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = StubServerRule()

    /**
     * The intent from the first login; it is either filled by start or set directly by a test
     * before start runs.
     */
    private lateinit var login: Intent

    /** Logs ana in (once a test) and starts the main screen as the login screen does, until its start-up requests are back. */
    private fun start(): ActivityController<MainActivity> {
        // JUnit makes a new instance for each test, so this guard only spares repeated logins
        // within one test.
        if (!::login.isInitialized) login = App.logIn("ana@example.com", "Ana12345")
        val controller = Robolectric.buildActivity(MainActivity::class.java, login).setup().visible()
        App.settle { getPrefs(controller.get()).contains("disciplines") }
        // Removing the key lets a later start in the same test wait again; without it the settle
        // condition would already hold. apply updates the in-memory preferences at once, so the
        // next contains check sees the key gone.
        getPrefs(controller.get()).edit().remove("disciplines").apply()
        return controller
    }

    /**
     * Pages come from the pager adapter's entries in adapter order, so tests compare fragment
     * classes by position.
     */
    private fun pages(activity: MainActivity) =
        (activity.findViewById<ViewPager>(R.id.viewPager).adapter as DetailsPagerAdapter).entries.map { it.fragment }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun fiveTabsFollowTheNavigationAndBackExitsOnTheSecondPress() {
        val activity = start().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val navigation = activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        assertEquals(listOf(EntityMapFragment::class, EntitiesFragment::class, FavouritesFragment::class, CheckInFragment::class,
            ProfileContainerFragment::class), pages(activity).map { it::class })
        assertEquals(listOf("Map", "Gyms", "Favourites", "Check-in", "Profile"), (0 until 5).map { navigation.getItem(it).getTitle(activity) })
        // Setting the navigation item must move the pager, and a ChangeTabPageEvent on the default
        // EventBus must move both back to page 0.
        navigation.currentItem = 3
        assertEquals(3, pager.currentItem)
        EventBus.getDefault().post(ChangeTabPageEvent(0))
        assertEquals(0, pager.currentItem)
        assertEquals(0, navigation.currentItem)

        // the map's filter form lies on the tab's own stack: back closes it first
        val map = pages(activity)[0] as EntityMapFragment
        // Opening the filter form adds it to the map fragment's child manager. The three back
        // presses that follow check, in order, that back pops that child stack, that a first press
        // on an empty stack keeps the activity open, and that a second press finishes it.
        map.binding.firstFab.performClick()
        App.settle { map.childFragmentManager.fragments.any { it is EntityFilterFragment } }
        activity.onBackPressed()
        App.settle(0)
        assertEquals(0, map.childFragmentManager.backStackEntryCount)
        activity.onBackPressed()
        App.settle(0)
        assertFalse(activity.isFinishing)
        // Checked without settling, so finishing must happen within onBackPressed itself.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreatedScreenKeepsItsFivePages() {
        val controller = start()
        val before = pages(controller.get()).map { it::class }
        // recreate destroys and rebuilds the activity, and the same fragment classes must come
        // back in the same order.
        controller.recreate()
        App.settle(0)
        assertEquals(before, pages(controller.get()).map { it::class })
    }

    @Test
    fun newerTermsAskAgainAcceptStoresThemDeclineLogsOut() {
        val first = start().get()
        // After the first start the stored terms version is 2.0 and no dialog is shown; the raised
        // versions below are compared against this.
        assertEquals(2.0f, getPrefs(first).getFloat("terms_version", 0f))
        assertTrue(ShadowDialog.getLatestDialog() == null)

        // The stub holds the version as a string while the preference holds a float, so a newer
        // string must still make the next start show the dialog.
        tos()["terms_version"] = "3.0"
        val second = start().get()
        assertTrue(dialog().isShowing)
        dialog().findViewById<TextView>(R.id.tv_terms_url_dialog)!!.performClick()
        App.settle(0)
        // The dialog's link opens the sr terms document, while accepting stores the en URL; both
        // are built on the stub server's base URL.
        assertEquals(rule.server.baseUrl() + "documents/terms-sr.html", shadowOf(second).nextStartedActivity.dataString)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        App.settle(0)
        assertEquals(3.0f, getPrefs(second).getFloat("terms_version", 0f))
        assertEquals(rule.server.baseUrl() + "documents/terms-en.html", getPrefs(second).getString("terms_url_en", null))

        tos()["terms_version"] = "4.0"
        val third = start().get()
        // Declining a newer version clears the logged-in flag and starts the login screen.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        App.settle(0)
        assertFalse(getPrefs(third).getBoolean("is_user_logged_in", true))
        assertEquals(LoginActivity::class.java.name, shadowOf(third).nextStartedActivity.component?.className)
    }

    /**
     * Casts the stub database's settings.tos map to a mutable one so tests can change the terms
     * version in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tos() = ((rule.server.db["settings"] as Map<String, Any>)["tos"] as MutableMap<String, Any>)

    @Test
    fun killSwitchWarnsBeforeItsDateAndClosesTheAppAfterIt() {
        val minVersion = rule.server.find("min_versions", "os", "android")
        // With an activation date not yet reached, the dialog only warns: its negative button
        // carries the OK label, its positive button opens the store page for this package, and the
        // activity keeps running.
        minVersion["min_version"] = 12L
        minVersion["activation_date"] = "2999-01-01"
        val warned = start().get()
        assertEquals("Please update the app.", message())
        assertEquals(warned.getString(R.string.KillSwitch_Alert_ok), dialog().getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        App.settle(0)
        assertEquals("market://details?id=" + warned.packageName, shadowOf(warned).nextStartedActivity.dataString)
        assertFalse(warned.isFinishing)

        // A past activation date turns the warning into a block whose negative button finishes the
        // activity.
        minVersion["activation_date"] = "2000-01-01"
        val killed = start().get()
        assertEquals("This version no longer works. Please update the app.", message())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        App.settle(0)
        assertTrue(killed.isFinishing)
    }

    @Test
    fun currentUserIsFetchedAgain() {
        // Setting login here lets the balance change after logging in but before MainActivity
        // starts, so the new balance in user_prefs shows the user was fetched again.
        login = App.logIn("ana@example.com", "Ana12345")
        rule.server.find("members", "email", "ana@example.com")["balance"] = 7L
        val activity = start().get()
        assertTrue(App.settle { getPrefs(activity).getString("user_prefs", "")!!.contains("\"balance\":7") })
    }
}
