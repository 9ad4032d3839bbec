package fe

import androidx.viewpager.widget.PagerAdapter

/**
 * Adapter type of the map screen's top pager (HomeBinding.setNavigation).
 */
abstract class HomeNavigation : PagerAdapter()
