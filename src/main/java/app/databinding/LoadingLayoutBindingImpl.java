/*
 * Binds a label string onto the loading layout's text view with dirty bits: setLabel stores the
 * value and marks bit 1, and invalidateAll marks bit 2 for a full pass. executeBindings clears the
 * bits and writes the label when either bit is set. The constructor maps three view slots, with
 * the third found by id, then passes them to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import rs.pelveno.app.BR;

public final class LoadingLayoutBindingImpl extends LoadingLayoutBinding  {

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    String label;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags together under the lock means a setLabel that arrives
      // during this pass marks a fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    label = this.mLabel;
    // 3 = 1 | 2, so the text is written after setLabel or a full pass; when neither bit is set the
    // view is left alone.
    long labelFlags = 3 & dirtyFlags;
    if (labelFlags != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setLabel(String label) {


    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }



  // dirty flag
  public long mDirtyFlags = -1L;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 2, the progress bar, is found by id.
    viewIdMap.put(com.upgroup.upfit.R.id.progressBar, 2);
  }
  public LoadingLayoutBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private LoadingLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (ConstraintLayout) bindings[0], 
        (TextView) bindings[1]);
    this.progressBar = (ProgressBar) bindings[2];


    this.container.setTag(null);

    this.labelView.setTag(null);


    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);

    // This replaces the initial all-ones flags with bit 2 and schedules the first pass, which
    // writes the label even if setLabel is never called.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.label == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
