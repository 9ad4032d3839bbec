/*
 * Abstract toolbar binding that holds a back button and a title view and passes a local field
 * count of zero. It declares setters for state, index and title, with public fields mState, mIndex
 * and mTitle to hold them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageButton mBackButton;
    public final TextView mTitleView;
    public ActionCallback mState;
    public Integer mIndex;
    public String mTitle;

    public ToolbarBaseBinding(Object bindingComponent, View root,
                      ImageButton backButton, TextView titleView) {
        super(bindingComponent, root, 0);

        this.mBackButton = backButton;
        this.mTitleView = titleView;
    }

    public abstract void setState(ActionCallback state);

    public abstract void setIndex(Integer index);

    public abstract void setTitle(String title);
}
