/*
 * Binds a gym card: each setter stores the gym, subtitle or presenter, sets a dirty bit and
 * requests a rebind, and executeBindings pushes changed values into the included
 * entity_bottom_layout binding. Clicks on the card go through one ClickCallback to onClick, which
 * reads the presenter and gym at click time. Bits are 0x2 presenter, 0x4 subtitle, 0x8 gym and
 * 0x10 full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import callback.ClickCallback;
import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;
import rs.pelveno.app.BR;

public final class GymCardBinding extends GymCardBaseBinding implements ClickCallback.ClickHandler {

    /**
     * Describes one include in the root (slot 0): entity_bottom_layout lands in slot 1 of a
     * two-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;
    public final ClickCallback mClickCallback;

    static {
        String[] layouts = {"entity_bottom_layout"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.entity_bottom_layout});
    }

    public GymCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private GymCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (GymItemBinding) bindings[1]);

        this.mCardView.setTag(null);
        ViewDataBinding included = this.mEntityBottom;
        if (included != null) {
            // Registers the included binding as contained in this one.
            setContainedBinding(included);
        }

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is ignored by onClick. The callback is created before invalidateAll so the
        // first pass attaches a non-null listener.
        this.mClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.mEntityBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x10, which both masks below include, so the next pass
            // pushes gym and subtitle and attaches the click listener.
            this.mDirtyFlags = 16;
        }
        this.mEntityBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        Gym gym = mGym;
        // Example: after only setSubtitle, flags are 0x4, so subtitleDirty is 0x4, gymDirty is 0,
        // and only the subtitle is forwarded, as the item's title. A presenter change (0x2)
        // forwards nothing, since onClick reads mViewModel directly.
        long subtitleDirty = 0x14L & dirtyFlags;
        long gymDirty = 0x18L & dirtyFlags;

        if ((dirtyFlags & 0x10L) != 0) {
            this.mCardView.setOnClickListener(this.mClickCallback);
        }
        if (gymDirty != 0) {
            this.mEntityBottom.setGym(gym);
        }
        if (subtitleDirty != 0) {
            this.mEntityBottom.setTitle(subtitle);
        }
        // executeBindingsOn for the included binding runs on every pass.
        executeBindingsOn(this.mEntityBottom);
    }

    @Override
    public final void onClick(int sourceId) {
        boolean hasPresenter = false;
        GymActionListener presenter = mViewModel;
        Gym gym = mGym;

        // A null presenter makes the click a no-op. The gym, which may be null, is passed as is.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {
            presenter.openGymDetails(gym);
        }
    }

    @Override
    public final void setGym(final Gym Gym) {
        this.mGym = Gym;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gym);
        requestRebind();
    }

    @Override
    public final void setSubtitle(final String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override
    public final void setPresenter(final GymActionListener Presenter) {
        this.mViewModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids it does not own. A value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((GymActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
