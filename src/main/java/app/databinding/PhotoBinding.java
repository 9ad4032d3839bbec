package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import imaging.ImageBindingAdapter;
import rs.pelveno.app.entities.models.Photo;

/**
 * Binds one ImageView to a Photo. setPhoto stores the photo, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings loads the photo's path into the view through
 * ImageBindingAdapter whenever either bit is set.
 */
public final class PhotoBinding extends PhotoBaseBinding
{
    public long dirtyFlags;



    public PhotoBinding(DataBindingComponent component, View root)
    {
        // One slot is enough, because the root itself is the ImageView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }


    private PhotoBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        super(component, root, (ImageView) bindings[0]);

        this.dirtyFlags = -1L;

        this.photoView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        final Photo photoModel;
        final boolean photoChanged;
        String path = null;
        final long dirtyFlags;

        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        photoModel = this.photo;
        // Mask 3 covers both the photo bit (1) and full invalidation (2). For example, after
        // invalidateAll the flags are 2 and the image is reloaded even if the photo is unchanged.
        photoChanged = (dirtyFlags & 3L) != 0L;

        if((dirtyFlags & 3L) != 0L)
        {
            // A null photo leaves path null, and that null is still passed to loadImage.
            if(photoModel != null) {
                path = photoModel.getPath();
            }
        }


        if(photoChanged) {
            ImageBindingAdapter.loadImage(this.photoView, path);
        }
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }


    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 2 forces the next pass to reload the image.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    public final void setPhoto(Photo value)
    {
        this.photo = value;

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.photo);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if(BR.photo == variableId) {
            setPhoto((Photo) variable);
            return true;
        }

        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed fields, so field changes never mark this binding dirty.
        return false;
    }
}
