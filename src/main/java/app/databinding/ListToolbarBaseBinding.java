package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.ActionCallback;
import app.contact.adapter.ContactOfficeAdapter;

/**
 * Base for a list screen with an included toolbar binding and a title view. Both views are final.
 * The four variables are public and non-final, each with an abstract setter.
 */
public abstract class ListToolbarBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    public final ToolbarBaseBinding mToolbar;
    public final TextView mTitleView;
    public ActionCallback mState;
    public ContactOfficeAdapter mPresenter;
    public String mTitle;
    public LinearLayoutManager mLayoutManager;

    public ListToolbarBaseBinding(Object view, View root,
                      ToolbarBaseBinding toolbar, TextView title) {
        super(1, root, view);

        this.mToolbar = toolbar;
        this.mTitleView = title;
    }

    public abstract void setState(ActionCallback state);

    public abstract void setPresenter(ContactOfficeAdapter presenter);

    public abstract void setTitle(String Title);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
