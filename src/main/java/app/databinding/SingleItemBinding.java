package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.ProfileItemModel;

public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public SingleItemBinding(Object _bindingComponent, View _root, CheckinLocationBinding handler
        ) {
        // Unlike the other bindings here, this passes 1 rather than 0 as the first superclass
        // argument.
        super(1, _root, _bindingComponent);
        this.handler = handler;
    }

    // variables
    public final CheckinLocationBinding handler;
    public ProfileItemModel item;

    public abstract void setItem(ProfileItemModel item);
}
