/*
 * Binds a gym details screen. It fills an included header binding and an included loading layout,
 * and drives a favourite icon and a secondary icon. Each setter stores its value, sets its dirty
 * bit under the object lock, notifies observers and schedules a rebind. executeBindings takes a
 * snapshot of the bits and clears them, then pushes only the changed values into the included
 * bindings and icons, and then runs both included bindings. Clicks come back through two
 * ClickCallback instances with ids 1 and 2 to onClick. That method either closes the screen or
 * toggles the favourite flag and posts an EventBus event.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.upgroup.upfit.R;

import rs.pelveno.app.core.events.AddToFavouritesEvent;
import rs.pelveno.app.core.events.DeleteFromFavouritesEvent;
import rs.pelveno.app.core.ui.view.CustomProgressRoundedEdges;
import rs.pelveno.app.core.ui.view.ExpandableCardView;
import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;
import rs.pelveno.app.entities.models.Gym;
import rs.pelveno.app.entities.models.GymSingle;

import callback.ClickCallback;
import entitydetails.EntityDetailsPresenter;
import entitydetails.EntityDetailsView;
import org.greenrobot.eventbus.EventBus;
import rs.pelveno.app.BR;

/**
 * Bits of dirtyFlags: 0x4 gymName, 0x8 gym, 0x10 presenter, 0x40 gymAddress, 0x80 full rebind;
 * 0x100 and 0x200 only record the favourite state inside executeBindings.
 */
public final class GymDetailsBinding extends GymDetailBinding implements ClickCallback.ClickHandler {

    /**
     * The 28 slots match the size passed to mapBindings. Slot indices below are positions in the
     * array that mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    /**
     * Maps view ids that have no binding expression to fixed slots 6 to 27, so mapBindings can
     * place them in the array.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        final String[] loadingLayouts = new String[] {"loading_layout"};
        // The parent at slot 0, the root FrameLayout, includes loading_layout, and mapBindings
        // stores that child binding at slot 5.
        sIncludes.setIncludes(0, loadingLayouts, new int[] {5}, new int[] {R.layout.loading_layout});
        final String[] detailsCardLayouts = new String[] {"details_card_layout"};
        // The parent at slot 1, the CardView, includes details_card_layout, and its binding lands
        // at slot 4, later passed on as headerView.
        sIncludes.setIncludes(1, detailsCardLayouts, new int[] {4}, new int[] {R.layout.details_card_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_view_details, 6);
        VIEW_IDS.put(R.id.pager_entity_details_gallery, 7);
        VIEW_IDS.put(R.id.view, 8);
        VIEW_IDS.put(R.id.viewCover, 9);
        VIEW_IDS.put(R.id.guideline7, 10);
        VIEW_IDS.put(R.id.guideline8, 11);
        VIEW_IDS.put(R.id.pb, 12);
        VIEW_IDS.put(R.id.pb2, 13);
        VIEW_IDS.put(R.id.pb3, 14);
        VIEW_IDS.put(R.id.pb4, 15);
        VIEW_IDS.put(R.id.pb5, 16);
        VIEW_IDS.put(R.id.text_company_info, 17);
        VIEW_IDS.put(R.id.guideline9, 18);
        VIEW_IDS.put(R.id.guideline10, 19);
        VIEW_IDS.put(R.id.label_equipment, 20);
        VIEW_IDS.put(R.id.label_staff, 21);
        VIEW_IDS.put(R.id.label_hygiene, 22);
        VIEW_IDS.put(R.id.label_interior, 23);
        VIEW_IDS.put(R.id.expandable_card_view_working_days, 24);
        VIEW_IDS.put(R.id.tab_layout, 25);
        VIEW_IDS.put(R.id.pager, 26);
        VIEW_IDS.put(R.id.noScoreLabel, 27);
    }
    // views
    public final ImageView favouriteIcon;
    public final ImageView secondaryIcon;
    // listeners
    public final ClickCallback secondaryIconCallback;
    public final ClickCallback favouriteIconCallback;

    public GymDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns an Object[28] indexed by slot.
        // Slots 0 to 5 come from tagged views and includes, and the rest come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, VIEW_IDS));
    }
    private GymDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the GymDetailBinding constructor. A wrong
        // slot number causes a ClassCastException at construction.
        super(bindingComponent, root, (CardView) bindings[1]
            , (AbstractGymBinding) bindings[4]
            , (ExpandableCardView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (LoadingLayoutBinding) bindings[5]
            , (TextView) bindings[27]
            , (HeightWrappedViewPager) bindings[26]
            , (ViewPager) bindings[7]
            , (CustomProgressRoundedEdges) bindings[12]
            , (CustomProgressRoundedEdges) bindings[13]
            , (CustomProgressRoundedEdges) bindings[14]
            , (CustomProgressRoundedEdges) bindings[15]
            , (CustomProgressRoundedEdges) bindings[16]
            , (TabLayout) bindings[25]
            , (TextView) bindings[17]
            );
        final Guideline guideline10 = (Guideline) bindings[19];
        final Guideline guideline7 = (Guideline) bindings[10];
        final Guideline guideline8 = (Guideline) bindings[11];
        final Guideline guideline9 = (Guideline) bindings[18];
        final ScrollView scrollViewDetails = (ScrollView) bindings[6];
        final View view = (View) bindings[8];
        final View viewCover = (View) bindings[9];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.cardView.setTag(null);
        // Included layouts report back to this binding
        final ViewDataBinding headerBinding = this.headerView;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        final ViewDataBinding loadingBinding = this.loadingLayout;
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
        final FrameLayout rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        this.favouriteIcon = (ImageView) bindings[2];
        this.favouriteIcon.setTag(null);
        this.secondaryIcon = (ImageView) bindings[3];
        this.secondaryIcon.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil can look it
        // up from the view later.
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the sourceId values that onClick switches on: 2 is the secondary
        // icon and 1 is the favourite icon.
        secondaryIconCallback = new ClickCallback(this, 2);
        favouriteIconCallback = new ClickCallback(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // invalidateAll also calls into both included bindings, so they must be non-null here; the
        // constructor's null checks do not guard this call.
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so a full rebind applies
                // all variables and the click listeners.
                dirtyFlags = 0x80L;
        }
        headerView.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only an included binding is dirty. Its executeBindings
        // runs inside this binding's pass.
        if (headerView.hasPendingBindings()) {
                return true;
            }
        if (loadingLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void setGym(GymSingle gym) {
        // The field is assigned before the bit is set, so a rebind triggered by the bit always
        // reads the new value.
        this.gym = gym;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x88 in executeBindings, which refreshes the header's gym
            // and the favourite icon.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gym);
        requestRebind();
    }

    @Override
    public final void setGymAddress(String gymAddress) {
        this.gymAddress = gymAddress;
        synchronized(this) {
            // Bit 0x40 is matched by mask 0xc0, which sets the loading layout's label.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.gymAddress);
        requestRebind();
    }

    @Override
    public final void setGymName(String gymName) {
        this.gymName = gymName;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0x84, which passes the name to the header.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gymName);
        requestRebind();
    }

    @Override
    public final void setSelectedSlot(EntityDetailsPresenter presenter) {
        // The variable is registered as BR.selectedSlot but holds an EntityDetailsPresenter.
        // onClick uses it and it is passed to the header as its view model.
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x10 is matched by mask 0x90 in executeBindings.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectedSlot);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A setter that runs during
        // binding sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gymName = this.gymName;
        rs.pelveno.app.entities.models.GymSingle gym = this.gym;
        EntityDetailsPresenter presenter = this.presenter;
        java.lang.String gymAddress = this.gymAddress;
        rs.pelveno.app.entities.models.Gym gymBasicInfo = null;
        boolean isFavourite = false;
        int favouriteIconRes = 0;

        // For example, after only setGym the snapshot is 0x8, and 0x8 & 0x88 = 0x8, so the
        // favourite state is worked out again.
        if((dirtyFlags & 0x88L) != 0) {
                if (gym != null) {
                    gymBasicInfo = gym.getBasicInfo();
                }

                // If gym or its basic info is null, isFavourite stays false and the white icon is
                // chosen.
                if ((gymBasicInfo) != (null)) {
                    isFavourite = gymBasicInfo.isFavourites();
                }
                if((dirtyFlags & 0x88L) != 0) {
                    if(isFavourite) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A favourite gym gets ic_addtofavourites_active; any other case, including a
                // missing gym, gets ic_favorites_active_white.
                favouriteIconRes = (isFavourite) ? R.drawable.ic_addtofavourites_active : R.drawable.ic_favorites_active_white;
        }

        if((dirtyFlags & 0x88L) != 0) {
            // The header receives the basic info object, which can be null, not the full
            // GymSingle.
            this.headerView.setGym(gymBasicInfo);
            this.favouriteIcon.setImageResource(favouriteIconRes);
        }
        // The address text is the loading layout's label; the name is the featured photo that the
        // details card shows as its image.
        if((dirtyFlags & 0xc0L) != 0) {
            // The address goes to the loading layout's label, on a full rebind or a setGymAddress
            // call.
            this.loadingLayout.setLabel(gymAddress);
        }
        if((dirtyFlags & 0x90L) != 0) {
            // The presenter becomes the header's view model.
            this.headerView.setViewModel(presenter);
        }
        if((dirtyFlags & 0x84L) != 0) {
            // The name is passed to the header binding's setName.
            this.headerView.setName(gymName);
        }
        if((dirtyFlags & 0x80L) != 0) {
            // The callbacks are final, so the listeners only need to be attached on a full rebind.
            this.favouriteIcon.setOnClickListener(this.favouriteIconCallback);
            this.secondaryIcon.setOnClickListener(this.secondaryIconCallback);
        }
        // executeBindingsOn runs on both included bindings on every pass, after their variables are set above,
        // even when no mask here matched.
        executeBindingsOn(headerView);
        executeBindingsOn(loadingLayout);
    }

    /**
     * Nothing is observed through local fields, so there is nothing to re-register.
     */
    @Override
    public final void refresh() {
        // Do Nothing
    }

    @Override
    public final void onClick(int sourceId) {
        // Both branches act on the presenter's view, the details screen.
        switch(sourceId) {
            // Secondary icon: asks the presenter's view to close the screen. If there is no
            // presenter, the click does nothing.
            case 2: {
                EntityDetailsPresenter presenter = this.presenter;

                if (presenter != null) {
                    presenter.getView().closeScreen();
                }
                break;
            }
            // Favourite icon: needs both presenter and gym, otherwise the click is ignored. It
            // flips the basic info's favourite flag.
            case 1: {
                EntityDetailsPresenter presenter = this.presenter;
                rs.pelveno.app.entities.models.GymSingle gym = this.gym;

                if (presenter != null) {
                    if (gym != null) {
                        Gym basicInfo = gym.getBasicInfo();
                        // The current flag decides the direction: true leads to removal and false
                        // leads to adding.
                        boolean favourites = basicInfo.isFavourites();
                        EntityDetailsView detailsView = presenter.getView();
                        // No dirty bit is set here, so favouriteIcon is not rebound by this click;
                        // updateEntity is the only notification.
                        if (favourites) {
                            // Removal clears the flag before DeleteFromFavouritesEvent goes to
                            // EventBus.post; adding passes AddToFavouritesEvent first and sets the
                            // flag after. Keep this order if any subscriber reads
                            // isFavourites.
                            basicInfo.setFavourites(false);
                            EventBus.getDefault().post(new DeleteFromFavouritesEvent(basicInfo));
                            Log.i("ADDD", "DEL");
                            // Calls updateEntity after the flag change and the event post.
                            detailsView.updateEntity();
                        } else {
                            Log.i("ADDD", "ADD");
                            EventBus.getDefault().post(new AddToFavouritesEvent(basicInfo));
                            basicInfo.setFavourites(true);
                            // The view is told to update only after the flag is set to true.
                            detailsView.updateEntity();
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the four known ids. A value of the wrong type for a known id
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.gym == variableId) {
            setGym((GymSingle) variable);
        } else if (BR.gymAddress == variableId) {
            setGymAddress((String) variable);
        } else if (BR.gymName == variableId) {
            setGymName((String) variable);
        } else if (BR.selectedSlot == variableId) {
            setSelectedSlot((EntityDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
