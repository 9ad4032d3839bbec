/*
 * Declares the base binding for a day timetable list: a fixed recycler view plus layout manager
 * and adapter variables whose setters a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.upgroup.upfit.R;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    public adapters.EntityActivitiesAdapter adapter;

    public RecyclerBaseBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // NO_VALUE, which is zero, is passed as the count of observable local fields.
        super(bindingComponent, root, NO_VALUE);
        this.recyclerView = recyclerView;
    }
    public abstract void setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager layoutManager);
    public abstract void setAdapter(adapters.EntityActivitiesAdapter adapter);

    public static final int NO_VALUE = 0;

    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inferred return type casts the inflated binding, so fragment_day_timetable must
        // yield a RecyclerBaseBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_day_timetable, root, attachToRoot);
    }
}
