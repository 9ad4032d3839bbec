/*
 * Abstract card binding that holds a CardView and the included gym item binding, passing a local
 * field count of one. It declares setters for the gym, subtitle and presenter, with public fields
 * to hold them; GymCardBinding stores the presenter in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.renronex.GymActionListener;
import rs.pelveno.app.entities.models.Gym;

public abstract class GymCardBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;
    public final CardView mCardView;
    public final GymItemBinding mEntityBottom;
    public GymActionListener mViewModel;
    public Gym mGym;
    public String mSubtitle;

    public GymCardBaseBinding(Object bindingComponent, View root,
                      CardView cardView, GymItemBinding item) {
        super(bindingComponent, root, 1);

        this.mCardView = cardView;
        this.mEntityBottom = item;
    }

    public abstract void setGym(Gym Gym);

    public abstract void setSubtitle(String subtitle);

    public abstract void setPresenter(GymActionListener presenter);
}
