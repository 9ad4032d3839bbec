/*
 * Binds one gym's details into a row of views: an avatar loaded from the title, an icon shown with
 * the phone, and text for name, address, phone, rating and distance. setGym and setTitle store a
 * value, set bit 0x1 or 0x2 and request a rebind; invalidateAll sets 0x8. executeBindings reads
 * the gym only when 0x1 or 0x8 is set and derives texts and visibilities from it. It records each
 * null check as an extra bit in its local copy of the flags, which later steps test to decide
 * whether a value is needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import imaging.ImageBindingAdapter;
import rs.pelveno.app.BR;
import rs.pelveno.app.entities.models.Address;
import rs.pelveno.app.entities.models.Gym;

public final class GymInfoBinding extends GymItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The distance image has an id but no expression, so it takes slot 8 of the nine-slot
        // array while slots 0 to 7 come from tagged views.
        sViewsWithIds.put(R.id.image_entity_distance, 8);
    }

    public long mDirtyFlags = -1L;

    public GymInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private GymInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5]);
        ImageView distanceImage = (ImageView) bindings[8];

        // Clears the binding tags from the bound views.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.ratingView.setTag(null);
        this.nameView.setTag(null);
        this.distanceView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, which masks 9 and 0xa both include, so a full pass refreshes
            // the avatar and every gym-derived view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Gym gym = mGym;
        String title = mTitle;
        // 9 is gym (0x1) or full invalidation (0x8).
        long gymDirty = dirtyFlags & 9L;
        String rating;
        String name;
        List<String> phones;
        int hasPhones;
        String area;
        int addressVisibility;
        int ratingVisibility;
        int phoneVisibility;
        int hasArea;
        String streetAndNumber;
        String city;
        String distanceText;
        if (gymDirty != 0L) {
            Double distance;
            Address address;
            // A null gym leaves every derived value null. The distance text is then empty, the
            // phone views are GONE, and the rating view shows with no text.
            if (gym != null) {
                distance = gym.getDistance();
                rating = gym.getRating();
                name = gym.getName();
                phones = gym.getPhones();
                address = gym.getAddress();
            } else {
                address = null;
                distance = null;
                rating = null;
                name = null;
                phones = null;
            }
            // Example: a distance of 2.5 gives "2.5 " here and "2.5 km" below.
            String distanceValue = distance + " ";
            int noPhones;
            if (phones == null) {
                noPhones = 1;
            } else {
                noPhones = 0;
            }
            if (phones != null) {
                hasPhones = 1;
            } else {
                hasPhones = 0;
            }
            int hasAddress;
            if (address != null) {
                hasAddress = 1;
            } else {
                hasAddress = 0;
            }
            if (gymDirty != 0L) {
                // Records the phone-list null check: 128 for a null list, 64 for a present one.
                dirtyFlags |= noPhones != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                long visibilityFlags;
                long phoneFlag;
                // 0x800 marks a non-null phone list and lets the first phone be read below; 0x400
                // marks a null one.
                if (hasPhones != 0) {
                    visibilityFlags = dirtyFlags | 0x200L;
                    phoneFlag = 2048L;
                } else {
                    visibilityFlags = dirtyFlags | 0x100L;
                    phoneFlag = 1024L;
                }
                dirtyFlags = visibilityFlags | phoneFlag;
            }
            if ((dirtyFlags & 9L) != 0L) {
                // 32 marks a present address, 16 a missing one.
                dirtyFlags |= hasAddress != 0 ? 32L : 16L;
            }
            String number;
            String street;
            if (address != null) {
                city = address.getCity();
                number = address.getNumber();
                street = address.getStreet();
                area = address.getArea();
            } else {
                area = null;
                number = null;
                street = null;
                city = null;
            }
            // An unknown distance shows no text rather than "null km".
            distanceText = distance != null ? distanceValue + "km" : null;
            addressVisibility = View.INVISIBLE;
            // The rating shows only when the phone list is null. The phone icon and text are GONE
            // in that case.
            ratingVisibility = noPhones != 0 ? View.VISIBLE : View.INVISIBLE;
            if (hasPhones != 0) {
                phoneVisibility = View.VISIBLE;
            } else {
                phoneVisibility = View.GONE;
            }
            // A null address leaves the address view INVISIBLE, so it keeps its space in the
            // layout.
            if (hasAddress != 0) {
                addressVisibility = View.VISIBLE;
            }
            String streetPart = street + ", ";
            if (area != null) {
                hasArea = 1;
            } else {
                hasArea = 0;
            }
            if ((dirtyFlags & 9L) != 0L) {
                // 8192 (0x2000) marks a present area and lets areaPart be built below; 4096 marks
                // a missing one.
                dirtyFlags |= hasArea != 0 ? 8192L : 4096L;
            }
            // Example: street Main and number 5 give "Main, 5, ".
            streetAndNumber = streetPart + number + ", ";
        } else {
            // Defaults only: with neither bit 0x1 nor 0x8 set, none of these values reach a view.
            area = null;
            streetAndNumber = null;
            city = null;
            distanceText = null;
            rating = null;
            name = null;
            ratingVisibility = 0;
            phones = null;
            addressVisibility = 0;
            phoneVisibility = 0;
            hasPhones = 0;
            hasArea = 0;
        }
        // 0xa is title (0x2) or full invalidation (0x8).
        long titleDirty = dirtyFlags & 0xaL;
        String firstPhone;
        // Takes the first phone only when the list is non-null. An empty list leaves firstPhone
        // null while the phone views stay VISIBLE.
        if ((dirtyFlags & 0x800L) != 0L && phones != null) {
            if (phones.size() <= 0) {
                firstPhone = null;
            } else {
                firstPhone = phones.get(0);
            }
        } else {
            firstPhone = null;
        }
        // Example: area Center gives "Center, ". Without the area bit, areaPart stays null.
        String areaPart = (dirtyFlags & 0x2000L) != 0L ? area + ", " : null;
        long gymDirtyAfter = dirtyFlags & 9L;
        String addressText;
        if (gymDirtyAfter != 0L) {
            // A null phone list puts an empty string into the GONE phone view.
            if (hasPhones == 0) {
                firstPhone = "";
            }
            // Example: street Main, number 5, area Center and city Town give "Main, 5, Center,
            // Town". With no area the result is "Main, 5, Town".
            addressText = streetAndNumber
                    + (hasArea == 0 ? "" : areaPart) + city;
        } else {
            firstPhone = null;
            addressText = null;
        }
        if (titleDirty != 0L) {
            // Passes the title string to ImageBindingAdapter.loadImage for the avatar whenever the
            // title, or everything, was invalidated.
            ImageBindingAdapter.loadImage(this.avatar, title);
        }
        // Writes every gym-derived view in one block, so a title-only change leaves them
        // untouched.
        if (gymDirtyAfter != 0L) {
            this.icon.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.addressView, addressText);
            this.addressView.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.phoneView, firstPhone);
            this.phoneView.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.ratingView, rating);
            this.ratingView.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.distanceView, distanceText);
        }
    }

    @Override
    public final void setGym(final Gym Gym) {
        this.mGym = Gym;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gym);
        requestRebind();
    }

    @Override
    public final void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than gym and title.
        if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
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
