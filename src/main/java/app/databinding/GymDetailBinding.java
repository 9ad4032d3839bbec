package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import entitydetails.EntityDetailsPresenter;
import rs.pelveno.app.core.ui.view.CustomProgressRoundedEdges;
import rs.pelveno.app.core.ui.view.ExpandableCardView;
import rs.pelveno.app.core.ui.view.HeightWrappedViewPager;
import rs.pelveno.app.entities.models.GymSingle;

/**
 * Views of the gym detail screen. headerView and gymInfo are bindings of included layouts and the
 * rest are plain views; all are fixed at construction.
 */
public abstract class GymDetailBinding extends ViewDataBinding {
    public GymSingle gym;
    public EntityDetailsPresenter presenter;
    public String gymName;
    protected String gymAddress;
    public final CardView cardView;
    public final AbstractGymBinding headerView;
    public final ExpandableCardView expandableCardViewWorkingDays;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView ratingView;
    public final TextView priceView;
    public final LoadingLayoutBinding gymInfo;
    public final TextView distanceView;
    public final HeightWrappedViewPager photoPager;
    public final ViewPager pager;
    /**
     * The five progress bars are separate fields rather than a list. Code that fills them handles
     * each one by name, so a count other than five needs new fields and constructor parameters.
     */
    public final CustomProgressRoundedEdges progressOne;
    public final CustomProgressRoundedEdges progressTwo;
    public final CustomProgressRoundedEdges progressThree;
    public final CustomProgressRoundedEdges progressFour;
    public final CustomProgressRoundedEdges progressFive;
    public final TabLayout tabs;
    public final TextView emptyView;

    public GymDetailBinding(Object bindingComponent, View root_
        , CardView cardView, AbstractGymBinding headerView, ExpandableCardView expandableCard
        , TextView nameView, TextView addressView, TextView ratingView
        , TextView priceView, LoadingLayoutBinding gymInfo, TextView distanceView
        , HeightWrappedViewPager photoPager, ViewPager pager
        , CustomProgressRoundedEdges progressOne, CustomProgressRoundedEdges progressTwo
        , CustomProgressRoundedEdges progressThree, CustomProgressRoundedEdges progressFour
        , CustomProgressRoundedEdges progressFive, TabLayout tabs, TextView emptyView) {
        super(bindingComponent, root_, 2);
        this.cardView = cardView;
        this.headerView = headerView;
        this.expandableCardViewWorkingDays = expandableCard;
        this.nameView = nameView;
        this.addressView = addressView;
        this.ratingView = ratingView;
        this.priceView = priceView;
        this.gymInfo = gymInfo;
        this.distanceView = distanceView;
        this.photoPager = photoPager;
        this.pager = pager;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.progressFive = progressFive;
        this.tabs = tabs;
        this.emptyView = emptyView;
    }

    public abstract void setGym(GymSingle gym);

    public abstract void setGymName(String gymName);

    public abstract void setGymAddress(String gymAddress);

    public String getGymAddress() {
        return gymAddress;
    }

    /**
     * Takes an EntityDetailsPresenter, whatever the property name suggests.
     */
    public abstract void setSelectedSlot(EntityDetailsPresenter selectedSlot);

    public abstract void refresh();
}
