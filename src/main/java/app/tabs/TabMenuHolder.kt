/*
 * Inflates the bottom navigation menu once, at construction, into a PopupMenu anchored to a View
 * that is never attached.
 */
package app.tabs

import android.app.Activity
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.upgroup.upfit.R

/**
 * The state of the library's AHBottomNavigationAdapter that MainActivity reads: the main screen's
 * tab menu, inflated for the activity as that adapter does, and the tab items made from it.
 */
class TabMenuHolder(activity: Activity) {
    val menu: Menu? = PopupMenu(activity, View(activity)).menu.also { activity.menuInflater.inflate(R.menu.main_bottom_navigation, it) }

    /**
     * This starts null until the tab items are built from menu and assigned.
     */
    var tabs: ArrayList<AHBottomNavigationItem>? = null
}
