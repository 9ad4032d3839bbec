/*
 * Binds a gym header with an icon image and a favourite toggle button. setGym, setLabel and
 * setIcon store their values and set dirty bits; executeBindings snapshots and clears those bits
 * under the lock, then updates only the views whose inputs changed. The favourite button's click
 * comes back through ClickCallback to onClick, which hands the current gym to the stored
 * GymActionListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import app.renronex.GymActionListener;
import callback.ClickCallback;
import imaging.ImageBindingAdapter;
import rs.pelveno.app.entities.models.Gym;
import rs.pelveno.app.BR;

public final class EntityTopLayoutBinding extends GymActionsBaseBinding implements ClickCallback.ClickHandler {
    /**
     * Bits: 1 gym, 2 icon listener, 4 label, 8 full invalidation; 16 and 32 are set inside
     * executeBindings from the favourite state.
     */
    public long dirtyFlags;
    public final ClickCallback mboundView2androidViewViewOnClickListener;

    public EntityTopLayoutBinding(DataBindingComponent component, View view) {
        // Three slots: 0 root layout, 1 icon view, 2 favourite button; no id map is passed, so all
        // three are located through their binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private EntityTopLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageButton) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.favoriteButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mboundView2androidViewViewOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String imageUrl;
        int favouriteIconRes = 0;
        boolean isFavourite = false;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Gym gym = this.gym;
        String label = this.label;
        // A gym change or full invalidation recomputes the favourite icon; a null gym counts as
        // not favourite and gives the white icon.
        if ((flags & 9) != 0) {
            if (gym != null) {
                isFavourite = gym.isFavourites();
            }
            if ((flags & 9) != 0) {
                if (isFavourite) {
                    flags = flags | 32;
                } else {
                    flags = flags | 16;
                }
            }
            if (isFavourite) {
                favouriteIconRes = R.drawable.ic_addtofavourites_active;
            } else {
                favouriteIconRes = R.drawable.ic_favorites_active_white;
            }
        }
        // The label doubles as the image URL; example: setLabel("u") alone leaves flags at 4, so 4
        // & 9 is 0 and the button icon is untouched, while 4 & 12 is 4 and "u" is loaded into
        // iconView.
        if ((12 & flags) != 0) {
            imageUrl = label;
        } else {
            imageUrl = null;
        }
        // The click listener attaches only on a full invalidation.
        if ((flags & 8) != 0) {
            this.favoriteButton.setOnClickListener(this.mboundView2androidViewViewOnClickListener);
        }
        if ((flags & 9) != 0) {
            this.favoriteButton.setImageResource(favouriteIconRes);
        }
        if ((flags & 12) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, imageUrl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the constructor's -1 to bit 8, which every branch of executeBindings tests,
            // so the first pass sets all views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setGym(Gym gym) {
        this.gym = gym;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setIcon(GymActionListener listener) {
        this.icon = listener;
        synchronized (this) {
            // Bit 2 triggers no view update; onClick reads icon when the click happens.
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }


    // Listener for the click event on the favorite button
    @Override
    public final void onClick(int sourceId) {
        GymActionListener action = this.icon;
        Gym targetGym = this.gym;

        // Without a listener the click does nothing; the gym may be null and is passed on as is.
        if (action != null) {
            action.toggleFavourite(targetGym);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.icon == variableId) {
            setIcon((GymActionListener) variable);
        } else {
            // Unknown ids leave every field unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
