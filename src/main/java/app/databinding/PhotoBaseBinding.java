/*
 * Declares an abstract binding for a single photo view, with a photo variable that subclasses bind
 * through setPhoto.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import rs.pelveno.app.entities.models.Photo;

public abstract class PhotoBaseBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;


    public Photo photo;

    public final ImageView photoView;



    public PhotoBaseBinding(Object bindingComponent, View root, ImageView photoView)
    {
        super(bindingComponent, root, 0);

        this.photoView = photoView;
    }


    public abstract void setPhoto(Photo newPhoto);
}
