/*
 * Holds the timetable's root ConstraintLayout, HeightWrappedViewPager and TabLayout as final
 * fields set once by the constructor, with no variables and no observed fields. inflate creates
 * the binding from fragment_entity_activities_timetable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import com.google.android.material.tabs.TabLayout;

import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;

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

    public static TimetableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate finds the binding class for the layout and returns it with a
        // generic type, so a mismatch shows up as ClassCastException where the result is returned
        // as TimetableBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_entity_activities_timetable, root, attachToRoot);
    }
}
