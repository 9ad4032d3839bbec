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

/**
 * Base for the home screen binding. Its variables change only through the abstract setters, and
 * the view references are fixed at construction.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * This is a boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean Loading;

    public EntityMapFragment Section;

    public HomeNavigation Navigation;

    public HomeBanner Banner;

    public final FloatingActionButton firstFab;
    public final FloatingActionButton secondFab;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final HeightWrappedViewPager topPager;
    public final HeightWrappedViewPager bottomPager;

    public abstract void setBanner(HomeBanner homeBanner);

    public abstract void setLoading(Boolean bool);

    public abstract void setNavigation(HomeNavigation homeNavigation);

    public abstract void setSection(EntityMapFragment entityMapFragment);

    /**
     * The arguments map in order to the first and second FAB, the root layout, the progress bar,
     * then the top and bottom pager.
     */
    public HomeBinding(Object obj, View view, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, ConstraintLayout constraintLayout, ProgressBar progressBar, HeightWrappedViewPager heightWrappedViewPager, HeightWrappedViewPager heightWrappedViewPager2) {
        super(obj, view, 0);
        this.firstFab = floatingActionButton;
        this.secondFab = floatingActionButton2;
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.topPager = heightWrappedViewPager;
        this.bottomPager = heightWrappedViewPager2;
    }
}
