/*
 * Base binding for a check-in card. It holds six views and the root ConstraintLayout, plus six
 * public strings for the bound values. ProfileCheckinBinding implements the six setters; each
 * stores into one of these fields and then requests a rebind. The constructor only keeps the views
 * it is handed and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    public final TextView checkinTitle;
    public final TextView date;
    public final TextView time;
    public final TextView userGymTitle;
    public final TextView weekday;
    public final CircleImageView avatar;
    public final ConstraintLayout rootLayout;
    /**
     * Each string is written by its setter before the rebind, so reading it gives the last value
     * set, or null if it was never set.
     */
    public String CheckinDate;
    public String CheckinTime;
    public String CheckinTitle;
    public String UserGymTitle;
    public String AvatarUrl;
    public String Weekday;

    public AbstractProfileBinding(Object bindingComponent, View root, TextView checkinTitle, TextView date
        , TextView time, TextView userGymTitle, TextView weekday, CircleImageView avatar
        , ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.checkinTitle = checkinTitle;
        this.date = date;
        this.time = time;
        this.userGymTitle = userGymTitle;
        this.weekday = weekday;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
    }

    public abstract void setCheckinDate(String CheckinDate);

    public abstract void setCheckinTitle(String CheckinTitle);

    public abstract void setUserGymTitle(String UserGymTitle);

    public abstract void setWeekday(String Weekday);

    public abstract void setAvatarUrl(String AvatarUrl);

    public abstract void setCheckinTime(String CheckinTime);
}
