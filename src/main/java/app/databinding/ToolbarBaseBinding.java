package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;

/**
 * A toolbar with a back button and a title. Both views are final, while state, index and title are
 * variables with an abstract setter each.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageButton mBackButton;
    public final TextView mTitleView;
    public ActionCallback mState;
    public Integer mIndex;
    public String mTitle;

    public ToolbarBaseBinding(Object view, View root,
                      ImageButton button, TextView title) {
        super(view, root, 0);

        this.mBackButton = button;
        this.mTitleView = title;
    }

    public abstract void setState(ActionCallback state);

    public abstract void setIndex(Integer Index);

    public abstract void setTitle(String Title);
}
