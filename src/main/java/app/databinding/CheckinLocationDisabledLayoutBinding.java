/*
 * Binds the disabled check-in location layout: the constructor maps the inflated views into a
 * ten-slot array, wires one click callback and forces a first full binding. The setter and
 * setVariable record dirty bits under the object lock, and executeBindings consumes them to attach
 * the button listener. Clicks go through ClickCallback to onClick, which reads the current
 * CheckInView at click time and asks it to request the location.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import callback.ClickCallback;
import app.main.rx.CheckInView;
import rs.pelveno.app.BR;

public final class CheckinLocationDisabledLayoutBinding extends CheckinLocationBinding implements ClickCallback.ClickHandler {
    /**
     * Maps layout view ids to their slots in the bindings array; slots 0 and 1 are absent here
     * because mapBindings finds those views by their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ClickCallback mboundView1androidViewViewOnClickListener;
    /**
     * Bit 1 marks a new checkinLocation and bit 2 a full invalidation; every read and write
     * happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.imageView10, 2);
        viewIds.put(R.id.cardViewContainer, 3);
        viewIds.put(R.id.qr_code_icon, 4);
        viewIds.put(R.id.tv_checkin_location_disabled_layout_title, 5);
        viewIds.put(R.id.tv_checkin_location_disabled_layout_description, 6);
        viewIds.put(R.id.guideline16, 7);
        viewIds.put(R.id.guideline17, 8);
        viewIds.put(R.id.guideline15, 9);
    }

    public CheckinLocationDisabledLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIds));
    }

    private CheckinLocationDisabledLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6]);
        // All bits start set until invalidateAll below narrows the state to the full-invalidation
        // bit 2.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Id 1 is handed back to onClick when the action button is clicked.
        this.mboundView1androidViewViewOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidation attaches the listener; bit 1 from setCheckinLocation alone does
        // no view work, since onClick reads the field when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mboundView1androidViewViewOnClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCheckinLocation(CheckInView checkInView) {
        this.checkinLocation = checkInView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }


    // Listener for the main button click event
    @Override
    public final void onClick(int sourceId) {
        CheckInView checkInView = this.checkinLocation;
        if (checkInView != null) {
            // A null location turns the click into a no-op.
            checkInView.requestLocationIfUnavailable();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.checkinLocation == variableId) {
            setCheckinLocation((CheckInView) variable);
            return true;
        }
        // Any other variable id is refused so the caller knows it does not belong to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
