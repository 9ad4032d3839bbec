/*
 * Abstract binding for a list screen with an included toolbar binding and a title view. It
 * declares setters for the state, presenter, title and layout manager, with public fields to hold
 * them. The static inflate method inflates the fragment_contact layout through the default binding
 * component and casts the result to this type. The getters return the stored fields as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.ActionCallback;
import app.contact.adapter.ContactOfficeAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.upgroup.upfit.R;

public abstract class ListToolbarBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    public final ToolbarBaseBinding mToolbar;
    public final TextView mTitleView;
    public ActionCallback mState;
    public ContactOfficeAdapter mPresenter;
    public String mTitle;
    public LinearLayoutManager mLayoutManager;

    public ListToolbarBaseBinding(Object bindingComponent, View root,
                      ToolbarBaseBinding toolbar, TextView title) {
        // Passes a local field count of one to ViewDataBinding.
        super(bindingComponent, root, 1);

        this.mToolbar = toolbar;
        this.mTitleView = title;
    }

    public abstract void setState(ActionCallback state);

    public abstract void setPresenter(ContactOfficeAdapter presenter);

    public abstract void setTitle(String title);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);

    /**
     * Each getter returns null until a value has been stored in its field.
     */
    public ContactOfficeAdapter getPresenter() {
        return mPresenter;
    }

    public String getTitle() {
        return mTitle;
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public static ListToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListToolbarBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
