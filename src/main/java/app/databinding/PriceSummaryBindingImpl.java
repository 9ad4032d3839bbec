/*
 * Fills the price row from an ActivityTimetableItem and a label string. Each setter stores its
 * value, ORs a dirty bit and calls requestRebind. executeBindings then takes and clears the bits
 * under the object lock and rewrites only the texts whose bits are set. The item name goes to
 * priceView, and additionalPrice goes to extraPriceView as either a string resource or the price
 * prefixed with a plus sign.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.timetable.ActivityTimetableItem;
import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

/**
 * Fills the price row. Bit 0x1 marks the label, 0x2 the item and 0x4 a full rebind. Bits 0x8 to
 * 0x40 are set only within one executeBindings pass, to record which branch the item took.
 */
public final class PriceSummaryBindingImpl extends PriceSummaryBinding  {

    /**
     * Maps the divider's id to binding slot 4; mapBindings fills slots from view tags and from
     * this table, so the number must match the index the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_divider, 4);
    }
    /**
     * Starts with every bit set, so nothing can be skipped before the constructor's invalidateAll call
     * narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    public PriceSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 priceView, 2 extraPriceView, 3 labelView
        // and 4 the divider, each cast by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PriceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        View divider = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.priceView.setTag(null);
        this.labelView.setTag(null);
        this.extraPriceView.setTag(null);
        // Stores this binding on the root so data binding can return it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces all flags with 0x4. Both masks in executeBindings (0x6 and 0x5) include it, so the next pass
        // rewrites all three texts.
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setItem(ActivityTimetableItem item) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void setLabelText(String labelText) {
        this.mLabelText = labelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.labelText);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for another rebind instead of having them cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String labelText = mLabelText;
        ActivityTimetableItem item = mItem;
        String extraPriceText = null;
        String itemName;
        String itemAdditionalPrice;
        boolean itemNameNull = false;
        boolean itemAdditionalPriceEquals000;

        if ((dirtyFlags & 0x6L) != 0L) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.additionalPrice
                    itemAdditionalPrice = item.additionalPrice;
                } else {
                    itemAdditionalPrice = null;
                    itemName = null;
                }
                // read item.name == null
                itemNameNull = itemName == null;
            if ((dirtyFlags & 0x6L) != 0L) {
                if (itemNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Only the exact text "0.00" counts as zero: "0.00" sets 0x10 and later selects the
            // without_additional_price string, while "5.00" sets 0x8 and yields "+5.00".
            itemAdditionalPriceEquals000 = false;
            if (itemAdditionalPrice != null) {
                // read (item.additionalPrice).equals("0.00")
                itemAdditionalPriceEquals000 = itemAdditionalPrice.equals("0.00");
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (itemAdditionalPriceEquals000) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            itemAdditionalPrice = null;
            itemName = null;
            itemAdditionalPriceEquals000 = false;
        }

        // The "+price" text is only needed when the price is not zero
        String plusAdditionalPrice = (dirtyFlags & 0x8L) != 0L ? "+" + itemAdditionalPrice : null;

        // A null name, whether from item.name or from a null item, is shown as an empty string.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (itemNameNull) {
                itemName = "";
            }
        } else {
            itemName = null;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            extraPriceText = itemAdditionalPriceEquals000
                    ? extraPriceView.getResources().getString(R.string.without_additional_price)
                    : plusAdditionalPrice;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, itemName);
            TextViewBindingAdapter.setText(this.extraPriceView, extraPriceText);
        }
        // The 0x5 mask covers the label and a full rebind, so setItem alone never rewrites
        // labelView.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id and returns false for any other id, so the caller knows the variable
        // was not handled; a value of the wrong type throws ClassCastException.
        if (BR.labelText == variableId) {
            setLabelText((String) variable);
        } else if (BR.item == variableId) {
            setItem((ActivityTimetableItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is no field change to react to.
        return false;
    }
}
