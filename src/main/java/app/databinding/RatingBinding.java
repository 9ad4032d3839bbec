package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.edit.ProfileView;

/**
 * Six images and six texts numbered 1 to 6; the constructor takes all images first, then all
 * texts, so argument order matters.
 */
public abstract class RatingBinding extends ViewDataBinding {
    // views
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    // variables
    public ProfileView mPresenter;

    public RatingBinding(Object _bindingComponent, View _root, ImageView image1
        , ImageView image2
        , ImageView image3
        , ImageView image4
        , ImageView image5
        , ImageView image6
        , TextView text1
        , TextView text2
        , TextView text3
        , TextView text4
        , TextView text5
        , TextView text6
        ) {
        super(_bindingComponent, _root, 0);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    /**
     * mPresenter is a plain public field; assigning it directly skips setPresenter.
     */
    public abstract void setPresenter(ProfileView presenter);
}
