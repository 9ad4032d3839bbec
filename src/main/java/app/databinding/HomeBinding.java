/*
 * Abstract binding for the home screen that exposes two floating action buttons, the root layout,
 * a progress bar and two height-wrapping pagers, and declares setters for the loading flag,
 * section, navigation and banner variables that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.entities.EntityMapFragment;
import fe.HomeBanner;
import fe.HomeNavigation;
import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;

public abstract class HomeBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean loading;

    public EntityMapFragment section;

    public HomeNavigation navigation;

    public HomeBanner banner;

    public final FloatingActionButton firstFab;
    public final FloatingActionButton secondFab;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final HeightWrappedViewPager topPager;
    public final HeightWrappedViewPager bottomPager;

    public abstract void setBanner(HomeBanner banner);

    public abstract void setLoading(Boolean loading);

    public abstract void setNavigation(HomeNavigation navigation);

    public abstract void setSection(EntityMapFragment section);

    public HomeBinding(Object bindingComponent, View root, FloatingActionButton firstFab, FloatingActionButton secondFab, ConstraintLayout rootLayout, ProgressBar progressBar, HeightWrappedViewPager topPager, HeightWrappedViewPager bottomPager) {
        // The zero means no observable fields are tracked locally.
        super(bindingComponent, root, 0);
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.topPager = topPager;
        this.bottomPager = bottomPager;
    }
}
