package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * View holder with no variables: the close button, content layout and image pager are final and set
 * only in the constructor.
 */
public abstract class GalleryBinding extends ViewDataBinding {
    // views
    public final ImageView closeActivity;
    public final ConstraintLayout contentLayout;
    public final ViewPager imagePager;

    public GalleryBinding(Object _bindingComponent, View _root, ImageView closeActivity
        , ConstraintLayout contentLayout
        , ViewPager imagePager
        ) {
        super(_bindingComponent, _root, 0);
        this.closeActivity = closeActivity;
        this.contentLayout = contentLayout;
        this.imagePager = imagePager;
    }
}
