/*
 * Declares the base binding for the main navigation screen, holding the bottom navigation bar, its
 * coordinator layout and the view pager, all fixed at construction.
 */
package app.databinding;

import android.view.View;

public abstract class MainNavBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager viewPager;

    public MainNavBaseBinding(Object bindingComponent, View root, com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager viewPager) {
        // Zero local field slots, so this binding observes no fields.
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.coordinator = coordinator;
        this.viewPager = viewPager;
    }
}
