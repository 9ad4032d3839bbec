/*
 * Abstract data-binding holder for a gym detail layout. The constructor takes every view once and
 * stores it in a final field. The variables gym, presenter, gymName and gymAddress stay mutable,
 * and their setters and refresh are left to a subclass. gymAddress is the only variable with a
 * read accessor, and since it is protected, outside code reads it through getGymAddress.
 */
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
 * Views of the gym detail screen. headerView and loadingLayout are bindings of included layouts and the
 * rest are plain views; all are fixed at construction.
 */
public abstract class GymDetailBinding extends ViewDataBinding {
    /**
     * Writing this public field directly runs no code, so it bypasses setGym and the subclass does
     * not see the change.
     */
    public GymSingle gym;
    public EntityDetailsPresenter presenter;
    public String gymName;
    protected String gymAddress;
    public final CardView cardView;
    public final AbstractGymBinding headerView;
    public final ExpandableCardView expandableCardViewWorkingDays;
    public final TextView labelEquipment;
    public final TextView labelHygiene;
    public final TextView labelInterior;
    public final TextView labelStaff;
    public final LoadingLayoutBinding loadingLayout;
    public final TextView noScoreLabel;
    public final HeightWrappedViewPager tabPager;
    public final ViewPager galleryPager;
    public final CustomProgressRoundedEdges progressOne;
    public final CustomProgressRoundedEdges progressTwo;
    public final CustomProgressRoundedEdges progressThree;
    public final CustomProgressRoundedEdges progressFour;
    public final CustomProgressRoundedEdges progressFive;
    public final TabLayout tabs;
    public final TextView textCompanyInfo;

    /**
     * Views are assigned by argument position, not by name, so a subclass must pass them in
     * exactly this sequence; for example, the parameter named expandableCard lands in
     * expandableCardViewWorkingDays.
     */
    public GymDetailBinding(Object bindingComponent, View root_
        , CardView cardView, AbstractGymBinding headerView, ExpandableCardView expandableCard
        , TextView labelEquipment, TextView labelHygiene, TextView labelInterior
        , TextView labelStaff, LoadingLayoutBinding loadingLayout, TextView noScoreLabel
        , HeightWrappedViewPager tabPager, ViewPager galleryPager
        , CustomProgressRoundedEdges progressOne, CustomProgressRoundedEdges progressTwo
        , CustomProgressRoundedEdges progressThree, CustomProgressRoundedEdges progressFour
        , CustomProgressRoundedEdges progressFive, TabLayout tabs, TextView textCompanyInfo) {
        // The third argument is ViewDataBinding's count of locally observed fields: two here,
        // while LoadingButtonBinding, PriceSummaryBinding and ProfileBinding pass zero.
        super(bindingComponent, root_, 2);
        this.cardView = cardView;
        this.headerView = headerView;
        this.expandableCardViewWorkingDays = expandableCard;
        this.labelEquipment = labelEquipment;
        this.labelHygiene = labelHygiene;
        this.labelInterior = labelInterior;
        this.labelStaff = labelStaff;
        this.loadingLayout = loadingLayout;
        this.noScoreLabel = noScoreLabel;
        this.tabPager = tabPager;
        this.galleryPager = galleryPager;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.progressFive = progressFive;
        this.tabs = tabs;
        this.textCompanyInfo = textCompanyInfo;
    }

    public abstract void setGym(GymSingle gym);

    public abstract void setGymName(String gymName);

    public abstract void setGymAddress(String gymAddress);

    /**
     * Returns the field as it stands, which is null until a subclass writes it.
     */
    public String getGymAddress() {
        return gymAddress;
    }

    public abstract void setSelectedSlot(EntityDetailsPresenter selectedSlot);

    public abstract void refresh();
}
