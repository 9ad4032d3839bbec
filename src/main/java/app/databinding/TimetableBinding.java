package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;

/**
 * Timetable base: a tab strip and its pager. The mapped pager view must be a
 * HeightWrappedViewPager or the subclass cast fails.
 */
public abstract class TimetableBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final HeightWrappedViewPager pager;
    public final TabLayout tabLayout;


    public TimetableBinding(Object bindingComponent, View root, ConstraintLayout layout, HeightWrappedViewPager pager, TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }
}
