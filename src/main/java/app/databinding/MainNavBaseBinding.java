package app.databinding;

import android.view.View;

/**
 * Base for the main navigation layout: bottom navigation, coordinator and pager. It declares no
 * variables, so there is nothing to set.
 */
public abstract class MainNavBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager viewPager;

    public MainNavBaseBinding(Object bindingComponent, View root, com.aurelhubert.ahbottomnavigation.AHBottomNavigation BottomNavigation, androidx.coordinatorlayout.widget.CoordinatorLayout Coordinator, com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager ViewPager) {
        super(bindingComponent, root, 0);
        this.bottomNavigation = BottomNavigation;
        this.coordinator = Coordinator;
        this.viewPager = ViewPager;
    }
}
