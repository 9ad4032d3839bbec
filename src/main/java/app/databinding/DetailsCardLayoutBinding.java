/*
 * Shows a gym details card: the gym's name, distance, address and first phone, plus an avatar
 * loaded from a URL, and a tap on the address opens a route. Three setters store the gym, the
 * presenter and the image URL; each raises one bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, derives all text and visibility from the gym,
 * then writes only the views whose bits call for it. The constructor maps eight view slots, clears
 * their tags, creates the click callback and invalidates, so the first pass fills everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import entitydetails.EntityDetailsPresenter;
import entitydetails.EntityDetailsView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import imaging.ImageBindingAdapter;
import rs.pelveno.app.BR;
import rs.pelveno.app.entities.models.Address;
import rs.pelveno.app.entities.models.Gym;

/**
 * Bits: 1 gym, 2 view model, 4 image URL, 16 full pass; bits from 32 up are set inside executeBindings from the
 * gym's data.
 */
public final class DetailsCardLayoutBinding extends AbstractGymBinding implements ClickCallback.ClickHandler {

  /**
   * Works on a local copy of the bits. A setter running meanwhile ORs into the cleared field, so
   * its change is bound by a fresh pass instead of being lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    Gym gym;
    String imageUrl;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gym = this.mGym;
    imageUrl = this.mImageUrl;
    // 256 marks a gym with a phone list and 128 one without; only 256 lets the first phone be read
    // below.
    long phoneFlag = 256;
    // 17 = gym | pass; all gym-derived text is rebuilt only then.
    long gymDirty = 17 & dirtyFlags;
    String name;
    List<String> phones;
    int hasPhones;
    String city;
    String area;
    String distance;
    int phoneVisibility;
    int isAddressVisible;
    int hasArea;
    String streetNumber;
    // When neither the gym nor a full pass is pending, the else branch leaves every derived value
    // null or zero, and the gym views are skipped below.
    if (gymDirty != 0) {
        Double gymDistance;
        Address address;
        if (gym != null) {
            // read gym.distance
            gymDistance = gym.getDistance();
            // read gym.name
            name = gym.getName();
            // read gym.phones
            phones = gym.getPhones();
            // read gym.address
            address = gym.getAddress();
        } else {
            address = null;
            gymDistance = null;
            name = null;
            phones = null;
        }
        // A null distance turns into the text "null " here.
        String distanceText = gymDistance + " ";
        hasPhones = phones != null ? 1 : 0;
        int hasAddress = address != null ? 1 : 0;
        if (gymDirty != 0) {
            long flags;
            // Adds 64 and keeps phoneFlag at 256 when phones exist; otherwise adds 32 and switches
            // phoneFlag to 128. For example, setGym on a gym with phones turns bits 1 into
            // 1|64|256 = 321.
            if (hasPhones != 0) {
                flags = dirtyFlags | 64;
            } else {
                flags = dirtyFlags | 32;
                phoneFlag = 128;
            }
            dirtyFlags = flags | phoneFlag;
        }
        if ((dirtyFlags & 17) != 0)
        {
            if (hasAddress != 0)
                dirtyFlags |= 1024;
            else
                dirtyFlags |= 512;
        }

        String number;
        String street;
        // A null address leaves all four parts null, and the visibility below turns the label
        // INVISIBLE.
        if (address != null)
        {
            // read address.number
            number = address.getNumber();
            // read address.city
            city = address.getCity();
            // read address.street
            street = address.getStreet();
            // read address.area
            area = address.getArea();
        } else {
            area = null;
            number = null;
            street = null;
            city = null;
        }
        // For example, a distance of 2.5 gives "2.5 km".
        distance = distanceText + "km";
        // A missing phone list hides its views with GONE; a missing address keeps layout space
        // with INVISIBLE.
        phoneVisibility = hasPhones != 0 ? View.VISIBLE : View.GONE;
        isAddressVisible = hasAddress != 0 ? View.VISIBLE : View.INVISIBLE;
        String streetText = street + ", ";
        hasArea = area != null ? 1 : 0;
        // Bit 4096 marks an area and 2048 none; only 4096 is read later, to build the area text.
        if ((dirtyFlags & 17) != 0) {
            if (hasArea != 0)
                dirtyFlags |= 4096;
            else
                dirtyFlags |= 2048;
        }
        // For example, street "Main" and number "5" give "Main, 5, ", ready for the area and city.
        streetNumber = streetText + number + ", ";
    } else {
        // When the gym is not dirty these defaults are never shown, because the views below are
        // updated only under the same gym bits.
        area = null;
        streetNumber = null;
        phones = null;
        distance = null;
        name = null;
        city = null;
        hasPhones = 0;
        phoneVisibility = 0;
        isAddressVisible = 0;
        hasArea = 0;
    }
    // 20 = image URL | pass.
    long imageUrlDirty = dirtyFlags & 20;
    // first phone number, read only when the gym has a phone list
    String firstPhone = (dirtyFlags & 256) != 0 && phones != null ? (phones.size() <= 0 ? null : phones.get(0)) : null;
    // Bit 4096 means the address has an area, so the area text is built only then.
    String areaText = (dirtyFlags & 4096) != 0 ? area + ", " : null;
    // Bits 1 and 16 survive the additions above, so this equals gymDirty.
    long gymDirtyAfter = dirtyFlags & 17;
    String addressText;
    if (gymDirtyAfter != 0) {
      // Without a phone list the phone text is "", not null.
      if (hasPhones == 0) {
        firstPhone = "";
      }
      // For example, street "Main", number "5", area "North" and city "Town" give "Main, 5, North,
      // Town"; with no area it is "Main, 5, Town".
      addressText = streetNumber + (hasArea == 0 ? "" : areaText) + city;
    } else {
      addressText = null;
      firstPhone = null;
    }


    // Only an image URL change or a full pass reloads the avatar, so a gym change alone keeps the
    // current picture.
    if (imageUrlDirty != 0) {
      ImageBindingAdapter.loadImage(this.detailsAvatar, imageUrl);
    }
    // labelAddress gets the address text, labelNumber the phone, detailsName the name, detailsDistance the
    // distance; detailsPhoneIcon follows the phone visibility.
    if (gymDirtyAfter != 0) {
      this.detailsPhoneIcon.setVisibility(phoneVisibility);
      TextViewBindingAdapter.setText(this.labelAddress, addressText);


      // Both visibilities are set every time the gym text is, so a newly bound gym with no phones
      // hides views that an earlier gym showed.
      this.labelAddress.setVisibility(isAddressVisible);
      TextViewBindingAdapter.setText(this.labelNumber, firstPhone);


      this.labelNumber.setVisibility(phoneVisibility);
      TextViewBindingAdapter.setText(this.detailsName, name);
      TextViewBindingAdapter.setText(this.detailsDistance, distance);
    }
    if ((dirtyFlags & 16) != 0) {
      // Only the full pass attaches the listener; onClick reads mViewModel at click time, so bit 2
      // needs no rebinding.
      this.labelAddress.setOnClickListener(callback_12);
    }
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
      // Replaces pending bits with the full-pass bit 16.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }



  /**
   * Stores the gym and raises bit 1 under the lock. notifyPropertyChanged informs this binding's
   * observers, and requestRebind schedules the pass.
   */
  @Override
  public final void setGym(Gym GymVariable) {


    this.mGym = GymVariable;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.gym);
    super.requestRebind();
  }

  @Override
  public final void setName(String NameVariable) {


    // The value goes to mImageUrl and marks bit 4, which drives the avatar load.
    this.mImageUrl = NameVariable;
    synchronized (this) {
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }


  @Override
  public final void setViewModel(EntityDetailsPresenter ViewModelVariable) {


    this.mViewModel = ViewModelVariable;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {

    // A null view model ignores the click; a view that is not an EntityDetailsView throws
    // ClassCastException.
    EntityDetailsPresenter viewModel = mViewModel;

    if (viewModel != null) {
      ((EntityDetailsView) viewModel.getView()).showRoute();
    }
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  /**
   * Created with id 1; onClick ignores the id and always asks for a route. It is attached to the
   * address label on full passes.
   */
  public final ClickCallback callback_12;

  /**
   * Maps views that carry no binding tag to slot numbers; image_entity_distance goes to slot 7.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.upgroup.upfit.R.id.image_entity_distance, 7);
  }
  public DetailsCardLayoutBinding(DataBindingComponent component, View view) {
    // Eight slots; slot 7 is found by view id and kept in no field.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private DetailsCardLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The superclass takes slots 1, 6, 3, 5, 2, 4 in that order.
    super(component, view, (CircleImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
    ImageView entityDistanceImage = (ImageView) bindings[7];


    this.detailsAvatar.setTag(null);

    this.detailsPhoneIcon.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    this.labelAddress.setTag(null);

    this.labelNumber.setTag(null);

    this.detailsName.setTag(null);

    this.detailsDistance.setTag(null);


    // Lets DataBindingUtil return this binding when asked for the root view's binding.
    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);


    // Created before invalidateAll, so the full pass it schedules has a listener to attach.
    callback_12 = new ClickCallback(this, 1);

    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than gym, name and viewModel, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.gym == variableId) {
            setGym((Gym) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EntityDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a pass.
        return false;
    }
}
