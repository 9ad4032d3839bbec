package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * View holder with no variables: the cover image, content layout and image pager are final and set
 * only in the constructor.
 */
public abstract class GalleryBinding extends ViewDataBinding {
    // views
    public final ImageView coverImage;
    public final ConstraintLayout contentLayout;
    public final ViewPager imagePager;

    public GalleryBinding(Object _bindingComponent, View _root, ImageView coverImage
        , ConstraintLayout contentLayout
        , ViewPager imagePager
        ) {
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.imagePager = imagePager;
    }
}
