/*
 * Fills a check-in card from six string variables. Each setter stores its value, ORs in its own
 * dirty bit, notifies and requests a rebind, and executeBindings writes only the views whose bit,
 * or the full-rebind bit 0x40, is set. The bits are 0x1 title, 0x2 avatar URL, 0x4 weekday, 0x8
 * date, 0x10 gym title and 0x20 time. The avatar goes through ImageBindingAdapter, with a drawable
 * placeholder when the URL is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

import de.hdodenhof.circleimageview.CircleImageView;
import imaging.ImageBindingAdapter;

public final class ProfileCheckinBinding extends AbstractProfileBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Ids for slots 7 to 11, which are layout views with no bound value; slots 0 to 6 are the
        // root and the six bound views, twelve slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline19, 7);
        sViewsWithIds.put(R.id.cardView3, 8);
        sViewsWithIds.put(R.id.checkin_success_time_label, 9);
        sViewsWithIds.put(R.id.checkin_success_date_label, 10);
        sViewsWithIds.put(R.id.imageView11, 11);
    }

    public ProfileCheckinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private ProfileCheckinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order: checkinTitle comes from slot
        // 4, time from slot 1 and the avatar from slot 2.
        super(bindingComponent, root,
            (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.date.setTag(null);
        this.time.setTag(null);
        this.userGymTitle.setTag(null);
        this.weekday.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout.setTag(null);
        this.checkinTitle.setTag(null);
        // The root carries this binding under a keyed tag, so the view can later be mapped back to
        // it.
        root.setTag(R.id.dataBinding, this);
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
                // Assigns 0x40 outright, so the next executeBindings rewrites all six views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void setCheckinDate(String checkinDate) {
        // The value is stored before its bit is marked, so executeBindings never sees the bit without the
        // value.
        this.CheckinDate = checkinDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Every setter follows the same order: store, mark, notify, request. requestRebind only
        // schedules, so several setters in a row can be covered by one pass carrying all their
        // bits.
        notifyPropertyChanged(BR.checkinDate);
        super.requestRebind();
    }

    @Override
    public final void setCheckinTitle(String checkinTitle) {
        this.CheckinTitle = checkinTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkinTitle);
        super.requestRebind();
    }

    @Override
    public final void setUserGymTitle(String userGymTitle) {
        this.UserGymTitle = userGymTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userGymTitle);
        super.requestRebind();
    }

    @Override
    public final void setWeekday(String weekday) {
        this.Weekday = weekday;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.weekday);
        super.requestRebind();
    }

    @Override
    public final void setAvatarUrl(String avatarUrl) {
        this.AvatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

    @Override
    public final void setCheckinTime(String checkinTime) {
        this.CheckinTime = checkinTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.checkinTime);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags together means a setter racing this pass leaves its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String checkinTitleValue = this.CheckinTitle;
        java.lang.String avatarUrlValue = this.AvatarUrl;
        java.lang.String weekdayValue = this.Weekday;
        java.lang.String checkinDateValue = this.CheckinDate;
        java.lang.String userGymTitleValue = this.UserGymTitle;
        java.lang.String checkinTimeValue = this.CheckinTime;
        // This starts as the URL string and is replaced by a drawable below when the URL is null,
        // so loadImage receives either type as Object.
        Object avatarImage = avatarUrlValue;

        // 0x42 is the avatar bit 0x2 plus the full rebind 0x40. Example: setAvatarUrl(null) gives
        // flags 0x2 and avatarUrlIsNull true, so the ic_avatar drawable is loaded in place of a
        // URL.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean avatarUrlIsNull = avatarUrlValue == null;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= avatarUrlIsNull ? 0x100L : 0x80L;
            }
            // fall back to the placeholder drawable when no avatar is set
            if (avatarUrlIsNull) {
                // The drawable is resolved with the avatar view's context and its theme.
                avatarImage = AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_avatar);
            }
        }
        // Each test ORs one variable bit with 0x40; a null string goes to setText unchanged.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.checkinTitle, checkinTitleValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.date, weekdayValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.time, checkinTimeValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.userGymTitle, checkinDateValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.weekday, userGymTitleValue);
        }
        // The avatar load uses the same 0x42 test as the placeholder step, so it always receives
        // the value chosen there.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, avatarImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.checkinTitle == variableId) {
            setCheckinTitle((String) variable);
        } else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        } else if (BR.weekday == variableId) {
            setWeekday((String) variable);
        } else if (BR.checkinDate == variableId) {
            setCheckinDate((String) variable);
        } else if (BR.userGymTitle == variableId) {
            setUserGymTitle((String) variable);
        } else if (BR.checkinTime == variableId) {
            setCheckinTime((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
