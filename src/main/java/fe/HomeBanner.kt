package fe

import androidx.viewpager.widget.PagerAdapter

/**
 * Adapter type of the map screen's bottom pager (HomeBinding.setBanner).
 */
abstract class HomeBanner : PagerAdapter()
