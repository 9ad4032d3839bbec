package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.rx.CheckInView;

public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public SingleItemBinding(Object _bindingComponent, View _root, CheckinLocationBinding locationPrompt
        ) {
        // Unlike the other bindings here, this passes 1 rather than 0 as the local field count: the
        // included location prompt.
        super(_bindingComponent, _root, 1);
        this.locationPrompt = locationPrompt;
    }

    // variables
    public final CheckinLocationBinding locationPrompt;
    public CheckInView mItem;

    public abstract void setItem(CheckInView item);

    public CheckInView getItem() {
        return mItem;
    }
}
