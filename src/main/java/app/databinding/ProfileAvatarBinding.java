/*
 * Binds the profile avatar screen. It loads the title value into the circular avatar, with a
 * drawable fallback when the title is null, and routes clicks on the action button and the title
 * text through ClickCallback into onClick, which calls the bound ValidateProfilePictureView.
 * Setters store their value, set a bit (1 for title, 2 for image) and request a rebind.
 * executeBindings reacts to the title bit or the full-invalidate bit 4, and installs the listeners
 * only on bit 4. The image value has no view of its own and is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import callback.ClickCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import imaging.ImageBindingAdapter;
import app.validation.ValidateProfilePictureView;

public final class ProfileAvatarBinding extends AvatarBinding implements ClickCallback.ClickHandler
{
    /**
     * Maps layout ids to slots 4 to 10, while slots 0 to 3 hold the root, avatar, action button
     * and title text.
     */
    public static final SparseIntArray VIEW_IDS;


    public final ClickCallback titleClickListener;

    public final ClickCallback actionButtonClickListener;

    public long dirtyFlags;



    public ProfileAvatarBinding(DataBindingComponent component, View root)
    {
        // Eleven slots: the root, the three bound views and the seven entries in VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, VIEW_IDS));
    }


    private ProfileAvatarBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Slot 1 is the avatar, 10 the progress bar, 3 the title text and 2 the action button, so
        // these indexes must stay in step with VIEW_IDS.
        super(component, root, (CircleImageView) bindings[1], (ProgressBar) bindings[10], (TextView) bindings[3], (Button) bindings[2]);

        this.dirtyFlags = -1L;

        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // The title text's listener carries id 2 and the action button's id 1; onClick switches on
        // these ids.
        titleClickListener = new ClickCallback(this, 2);
        actionButtonClickListener = new ClickCallback(this, 1);
        // Sets the flags to 4, so the first pass both loads the avatar and installs the listeners.
        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        Object avatarImage;
        boolean titleChanged;
        long dirtyFlags;
        final boolean titleNull;
        final boolean bindAvatar;

        synchronized(this)
        {
            // Snapshotting and clearing the flags under the setters' lock means that a title set
            // during this pass is applied on the next one.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        avatarImage = this.title;
        // Mask 5 is the title bit (1) or full invalidation (4). For example, setTitle("x") alone
        // gives flags 1, and 1 & 5 is 1, so the avatar is reloaded with "x".
        titleChanged = (dirtyFlags & 5L) != 0L;

        if(titleChanged) {

            // A null title falls back to the ic_avatar drawable; otherwise the title value itself
            // is handed to loadImage.
            titleNull = avatarImage == null;

            if((dirtyFlags & 5L) != 0L)
            {
                if(titleNull) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
        }
        else
        {
            titleNull = false;
        }

        if(bindAvatar = (dirtyFlags & 5L) != 0L)
        {
            if(titleNull)
            {
                // With flags 4 and a null title, this drawable is what loadImage receives.
                avatarImage = AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_avatar);
            }
        }
        else
        {
            avatarImage = null;
        }


        if(bindAvatar) {
            ImageBindingAdapter.loadImage(this.avatar, avatarImage);
        }

        // Bit 4 comes only from invalidateAll, so the listeners are installed once per full
        // invalidate.
        if((dirtyFlags & 4L) != 0L)
        {
            this.titleText.setOnClickListener(titleClickListener);
            this.actionButton.setOnClickListener(actionButtonClickListener);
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
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }


    @Override
    public final void onClick(int sourceId)
    {
        final ValidateProfilePictureView pictureView;
        int imageNotNull = 0;
        final ValidateProfilePictureView image;

        switch(sourceId)
        {
            case 1:
                image = this.image;
                // A click before setImage is ignored.
                if(image != null) imageNotNull = 1;

                if(imageNotNull != 0)
                {
                    // Id 1 comes from the action button and starts picture selection.
                    image.choosePicture();
                }

                break;

            case 2:
                pictureView = this.image;
                if(pictureView != null) imageNotNull = 1;

                if(imageNotNull != 0) {
                    // Id 2 comes from the title text and calls onLogout.
                    pictureView.onLogout();
                }

                break;
        }
    }


    @Override
    public final void setImage(ValidateProfilePictureView image)
    {
        this.image = image;

        synchronized(this) {
            // Bit 2 is not tested in executeBindings, so a new image handler only changes what the
            // clicks call.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.image);
        requestRebind();
    }


    @Override
    public final void setTitle(String title)
    {
        this.title = title;

        synchronized(this) {
            // Bit 1 falls under the 5 mask, so the avatar is reloaded from the new title on the
            // next pass.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.title);
        requestRebind();
    }


    static
    {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.imageView, 4);
        VIEW_IDS.put(R.id.guideline, 5);
        VIEW_IDS.put(R.id.text_title, 6);
        VIEW_IDS.put(R.id.guideline3, 7);
        VIEW_IDS.put(R.id.guideline4, 8);
        VIEW_IDS.put(R.id.guideline5, 9);
        VIEW_IDS.put(R.id.progressBar, 10);
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if(BR.title == variableId) {
            setTitle((String) variable);
        }
        else if(BR.image == variableId) {
            setImage((ValidateProfilePictureView) variable);
        }
        else {
            return false;
        }

        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
