/*
 * Drives the main screen's map tab under Robolectric against the rule's server: the location
 * permission dialogs and toasts, fixes spread to the gym list and the check-in tab, and gym
 * markers drawn on a GoogleMap whose delegate is a reflective proxy. start() must run first: it
 * sets activity, which every helper reads, and returns only once both tabs have loaded.
 */
package app.entities

import android.Manifest
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.adapters.GymAdapter
import app.checkin.barcode.CheckInFragment
import app.renronex.GymListPresenter
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.upgroup.upfit.R
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class EntityMapFragmentTest {
    @get:Rule val rule = StubServerRule()

    /**
     * The order the screen asks in; the first test compares the request to this list element by
     * element.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private lateinit var activity: MainActivity

    /** Logs ana in and opens the main screen with [granted] already allowed; returns its map tab once both gym lists are in. */
    private fun start(vararg granted: String): EntityMapFragment {
        val login = App.logIn("ana@example.com", "Ana12345")
        // Granted before the activity is built, so its first check on setup already sees them;
        // called with nothing, the screen asks on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        activity = Robolectric.buildActivity(MainActivity::class.java, login).setup().visible().get()
        App.settle { gymNames().size == 3 && page(EntityMapFragment::class.java).binding.progressBar.visibility == View.GONE }
        return page(EntityMapFragment::class.java)
    }

    /**
     * The first attached fragment of that class; throws NoSuchElementException when none is
     * attached.
     */
    private fun <T> page(type: Class<T>): T = activity.supportFragmentManager.fragments.filterIsInstance(type).first()

    private fun gymList() = page(EntitiesFragment::class.java).binding.recyclerView.adapter as GymAdapter

    private fun gymNames() = gymList().entities.map { it.name }

    /**
     * Sets what shouldShowRequestPermissionRationale returns for both permissions: with true a
     * denial gives the plain denied toast, with false the never-ask-again one.
     */
    private fun rationale(show: Boolean) = location.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, show) }

    @Test
    fun locationPermissionRationaleDeniedNeverAskAndGranted() {
        val map = start()
        // With nothing granted, setup alone sends the request for both permissions.
        assertEquals(location.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        rationale(true)
        App.answerPermission(activity, false)
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())

        // the check-in tab's button asks again: the rationale comes first, then the prompt
        page(CheckInFragment::class.java).binding.locationPrompt.actionButton.performClick()
        App.settle(0)
        // The rationale flag is still true, so the button shows this dialog before asking; the
        // cast fails on any other kind of dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.permission_location_rationale), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        App.settle(0)
        // Cleared before answering, so this denial counts as never ask again.
        rationale(false)
        App.answerPermission(activity, false)
        assertEquals(activity.getString(R.string.permission_never_ask_again), ShadowToast.getTextOfLatestToast())

        page(CheckInFragment::class.java).binding.locationPrompt.actionButton.performClick()
        App.settle(0)
        App.answerPermission(activity, true)
        // provider is nullable; `!!` fails when granting did not create one.
        assertTrue(map.provider!!.isActive)
        App.locationFix(activity, 44.8180, 20.4575)
        assertEquals(LatLng(44.8180, 20.4575), map.userLatLng)
    }

    @Test
    fun eachFixReachesTheOtherTabsAndSortByDistanceReordersTheList() {
        val map = start(*location)
        App.locationFix(activity, 45.2510, 19.8360)
        assertEquals(LatLng(45.2510, 19.8360), map.userLatLng)
        assertTrue(gymList().entities.all { it.distance != null })
        assertEquals(View.INVISIBLE, page(CheckInFragment::class.java).binding.locationPrompt.rootLayout.visibility)

        // The second fab sorts by distance from the last fix; waiting on the first name alone
        // covers the asynchronous reorder.
        map.binding.secondFab.performClick()
        App.settle { gymNames().first() == "Dunav Swim" }
        assertEquals(listOf("Dunav Swim", "Pulse Fitness", "Lotus Yoga"), gymNames())
    }

    /** A recording stand-in of a map service interface: [answer] first, then a zero or null. */
    private fun <T> stand(type: Class<T>, answer: (Method, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
            answer(method, args) ?: mapOf(Boolean::class.javaPrimitiveType to false, Int::class.javaPrimitiveType to 0, Float::class.javaPrimitiveType to 0f)[method.returnType]
        })

    @Test
    fun gymsBecomeMarkersWhoseInfoWindowOpensTheDetailsAndTheMapFilterNarrowsThem() {
        val map = start(*location)
        // the map's renderer would set up the camera factory; the map moves its camera on the first fix
        CameraUpdateFactory::class.java.declaredFields.first { it.type == ICameraUpdateFactoryDelegate::class.java }
            .apply { isAccessible = true }.set(null, stand(ICameraUpdateFactoryDelegate::class.java) { m, _ -> if (m.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(m.name) else null })
        // Options in addMarker call order; clear empties both lists together, so after a redraw
        // they hold only the markers now on the map, index for index.
        val markers = mutableListOf<MarkerOptions>()
        val markerDelegates = mutableListOf<Any>()
        var infoWindowClick: Any? = null
        // Methods the when does not name return null or the zero of their primitive return type,
        // so map calls the test ignores do nothing.
        val delegate = stand(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "addMarker" -> {
                    markers += args!![0] as MarkerOptions
                    // Each marker gets its own tag: any call with a single IObjectWrapper argument
                    // stores it, and any method returning IObjectWrapper hands it back.
                    var tag: Any? = null // a marker keeps its tag as a wrapped object
                    stand(method.returnType) { m, a -> if (a?.singleOrNull() is IObjectWrapper) tag = a[0]; if (m.returnType == IObjectWrapper::class.java) tag else null }
                        .also { markerDelegates += it!! }
                }
                "clear" -> markers.clear().also { markerDelegates.clear() }
                "setOnInfoWindowClickListener" -> infoWindowClick = args!![0]
                else -> null
            }
        }
        // A real GoogleMap over the proxy, so every call the tab makes on the map lands in the
        // when above.
        map.onMapReady(GoogleMap(delegate))
        // Markers follow the server's order, not the distance order the other test sorts into.
        assertEquals(listOf("Pulse Fitness", "Lotus Yoga", "Dunav Swim"), markers.map { it.title })
        assertEquals(LatLng(44.8176, 20.4569), markers[0].position)

        // Dunav Swim made a favourite on the gyms tab, then a fix 0.8 km from it; its info window opens the details
        (page(EntitiesFragment::class.java).presenter as GymListPresenter).toggleFavourite(gymList().entities.first { it.name == "Dunav Swim" })
        App.locationFix(activity, 45.2588, 19.8369)
        val click = infoWindowClick!!
        // The third marker's delegate proxy; its interface is what the click listener's method
        // takes.
        val dunav = markerDelegates[2]
        // The listener's method is picked by that single parameter type and invoked with the
        // proxy, as the map does when an info window is tapped.
        click.javaClass.methods.first { it.parameterTypes.singleOrNull() == dunav.javaClass.interfaces[0] }
            .apply { isAccessible = true }.invoke(click, dunav)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals("dunav-swim", details.getStringExtra("entity_slug_key"))
        // The extra is read untyped, so this holds only for a Double of exactly 0.8.
        assertEquals(0.8, details.extras!!.get("distance_key_extra"))
        assertTrue(details.getBooleanExtra("is_favourite_key_extra", false))

        map.binding.firstFab.performClick()
        App.settle { map.childFragmentManager.fragments.any { it is EntityFilterFragment } }
        val filter = map.childFragmentManager.fragments.filterIsInstance<EntityFilterFragment>().first()
        filter.binding.citySpinner.setSelection(2)
        // The spinner reports its choice later, so apply waits until the form's cityId has been
        // filled from it.
        App.settle { filter.cityId.isNotEmpty() }
        filter.binding.applyButton.performClick()
        App.settle(0)
        assertEquals(listOf("Dunav Swim"), markers.map { it.title })
        // Orange marks an active filter on the fab.
        assertEquals(ContextCompat.getColor(activity, R.color.orange), map.binding.firstFab.backgroundTintList!!.defaultColor)
        assertEquals(0, map.childFragmentManager.backStackEntryCount)
    }
}
