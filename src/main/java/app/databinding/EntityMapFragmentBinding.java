/*
 * Connects the map screen's views to four variables: the map fragment, two pager adapters and a
 * loading flag. Each setter stores its value, marks its dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the views those bits
 * affect. Both buttons route to one onClick: case 1 recenters the map on the user and posts a
 * distance-sort event on EventBus, and case 2 opens the filter fragment. Each click reads the
 * section field at click time, so it does nothing while no fragment is bound.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.upgroup.upfit.R;

import app.entities.EntityFilterFragment;
import app.entities.EntityMapFragment;
import fe.HomeBanner;
import fe.HomeNavigation;
import callback.ClickCallback;
import org.greenrobot.eventbus.EventBus;
import rs.pelveno.app.BR;
import rs.pelveno.app.core.events.SortByDistanceEntities;
import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;

/**
 * Binds the map screen's two buttons, two pagers and progress bar. Dirty bits: 0x1 section, 0x2
 * banner, 0x4 navigation, 0x8 loading, 0x10 full rebind.
 */
public final class EntityMapFragmentBinding extends HomeBinding implements ClickCallback.ClickHandler {
    /**
     * The table covers only slots 5 and 6; mapBindings fills the other five of the seven slots
     * without it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the flags to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding as handler and ids 2 and 1, which match the
     * two cases in onClick; mCallback10 goes on the first button and mCallback9 on the second.
     */
    public final ClickCallback mCallback10;
    public final ClickCallback mCallback9;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.fragment_map_entity_filter_container, 6);
    }

    public EntityMapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, two pagers and two buttons, then the progress bar and the filter
        // container from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private EntityMapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (HeightWrappedViewPager) bindings[2]
            , (HeightWrappedViewPager) bindings[1]
            );
        this.firstFab.setTag(null);
        this.secondFab.setTag(null);
        this.rootLayout.setTag(null);
        this.topPager.setTag(null);
        this.bottomPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new ClickCallback(this, 2);
        mCallback9 = new ClickCallback(this, 1);
        // This must follow the callback setup, because executeBindings attaches the callbacks on bit 0x10,
        // which invalidateAll sets.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setNavigation(HomeNavigation navigation) {
        // The value is stored before its bit is marked, so an executeBindings that sees the bit also sees the
        // new value.
        this.navigation = navigation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind only schedules
        // executeBindings, so several setters in a row can share one pass.
        notifyPropertyChanged(BR.navigation);
        super.requestRebind();
    }

    @Override
    public final void setBanner(HomeBanner banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    public final void setSection(EntityMapFragment section) {
        this.section = section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sectionVisibility = 0;
        // The variables are read into locals once, so one pass works from one consistent set even
        // if a setter runs meanwhile.
        EntityMapFragment section = this.section;
        HomeBanner banner = this.banner;
        HomeNavigation navigation = this.navigation;
        int loadingColor = 0;
        Boolean loading = this.loading;

        // 0x11 means section changed or a full rebind is pending.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean hasSection = section != null;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hasSection ? 0x40L : 0x20L;
            }
            // the first button is only shown while a fragment is bound
            sectionVisibility = hasSection ? View.VISIBLE : View.GONE;
        }
        // 0x18 is the loading bit 0x8 plus the full rebind 0x10. Example: setLoading(true) gives
        // flags 0x8 and isLoading true, so the first button's tint becomes the orange color; false
        // or null gives dark gray.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean isLoading = false;
            // A null loading counts as not loading.
            if (loading != null) {
                isLoading = loading.booleanValue();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isLoading ? 0x100L : 0x80L;
            }
            loadingColor = ViewDataBinding.getColorFromResource(this.firstFab, isLoading ? R.color.orange : R.color.dark_gray);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // setBackgroundTintList exists only from API 21, so older builds keep the button's
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.firstFab.setBackgroundTintList(ColorStateList.valueOf(loadingColor));
            }
        }
        // Listeners are attached only on the full-rebind bit, so setters that mark bits 0x1 to 0x8
        // never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstFab.setOnClickListener(mCallback10);
            this.secondFab.setOnClickListener(mCallback9);
        }
        // Trace: after invalidateAll the flags are 0x10, and a null section gives GONE;
        // setSection(fragment) then gives flags 0x1 and VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.firstFab.setVisibility(sectionVisibility);
        }
        // 0x14 means navigation changed or a full rebind is pending. A null navigation is passed
        // to setAdapter as is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.topPager.setAdapter(navigation);
        }
        // 0x12 is the banner bit 0x2 plus the full rebind; the bottom pager receives the banner
        // even when it is null.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomPager.setAdapter(banner);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId) {
        // sourceId is the id each callback was built with; any id other than 1 and 2 falls through
        // with no effect.
        switch(sourceId) {
            case 1: {
                // move the map to the user's position and sort entities by distance
                EntityMapFragment section = this.section;
                if (section != null) {
                    LatLng userLatLng = section.userLatLng;
                    if (userLatLng != null) {
                        // The click needs both a bound fragment and a known user position. One
                        // fresh LatLng serves both the camera move and the posted event, so both
                        // use the same point.
                        LatLng userLatLngCopy = new LatLng(userLatLng.latitude, userLatLng.longitude);
                        EntityMapFragment.moveCameraTo(section, userLatLngCopy.latitude, userLatLngCopy.longitude);
                        EventBus.getDefault().post(new SortByDistanceEntities(userLatLngCopy));
                    }
                }
                break;
            }
            case 2: {
                // show the filter fragment in its container
                Fragment fragment = this.section;
                if (fragment != null) {
                    Log.i("entityMapFragment", "CLICKED");
                    EntityFilterFragment filterFragment = new EntityFilterFragment();
                    // The filter is added, not replaced, into the container through the fragment's
                    // child manager, and it goes on the back stack so Back removes it.
                    fragment.getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_map_entity_filter_container, filterFragment)
                        .addToBackStack(null).commit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches the variable id to the matching setter and returns false for ids it does not
        // handle. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.navigation == variableId) {
            setNavigation((HomeNavigation) variable);
        } else if (BR.banner == variableId) {
            setBanner((HomeBanner) variable);
        } else if (BR.section == variableId) {
            setSection((EntityMapFragment) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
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
