package app.entities

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import app.adapters.AdapterListener
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.upgroup.upfit.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class GymsProbeTest {
    @get:Rule val rule = StubServerRule()

    private fun names(tab: EntitiesFragment) = (tab.binding.recyclerView.adapter as AdapterListener).entities.map { it.name + "/" + it.distance + "/" + it.isFavourites }

    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().visible().get()
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).getViewAtPosition(1).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is EntitiesFragment } as EntitiesFragment
        App.settle(10000) { (tab.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        println("NAMES " + names(tab))
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.8050; longitude = 20.4781; time = System.currentTimeMillis() })
        App.settle(500)
        println("AFTER FIX " + names(tab))
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(tab.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        App.settle(3000) { false }
        println("AFTER REFRESH " + names(tab))
        tab.binding.searchView.setQuery("yoga", false)
        App.settle(500)
        println("SEARCH " + names(tab))
        tab.binding.searchView.setQuery("zzz", false)
        App.settle(500)
        println("SEARCH zzz " + names(tab) + " empty=" + tab.binding.emptyView.root.visibility)
        tab.binding.searchView.setQuery("", false)
        App.settle(3000){false}
        println("SEARCH empty " + names(tab))
        tab.binding.searchView.setQuery("swim", true)
        App.settle(500)
        val next = shadowOf(main).nextStartedActivity
        println("SUBMIT $next ${next?.extras?.keySet()?.map { it + "=" + next.extras!!.get(it) }}")
        tab.binding.fab.performClick()
        App.settle(1000)
        println("CHILD " + tab.childFragmentManager.fragments)
        val form = tab.childFragmentManager.fragments.firstOrNull() as? EntityFilterFragment
        if (form != null) {
            println("CITIES " + form.binding.citySpinner.adapter?.count + " DISC " + form.binding.categorySpinner.adapter?.count)
            form.binding.citySpinner.setSelection(1)
            App.settle(500)
            println("AREA ADAPTER " + form.binding.sortSpinner.adapter?.count + " cityId=" + form.cityId)
            form.binding.sortSpinner.setSelection(2)
            App.settle(500)
            println("area=" + form.areaName)
            form.binding.radioGroup.check(R.id.rating)
            form.binding.applyButton.performClick()
            App.settle(1000)
            println("APPLIED " + names(tab) + " child=" + tab.childFragmentManager.fragments + " selected=" + tab.binding.selected)
        }
        println("TOAST " + ShadowToast.getTextOfLatestToast())
    }
}
