/*
 * Wires a scan button and a text value into the scanner layout and its included loading layout.
 * setText and setCallback store their values and mark dirty bits. executeBindings attaches the
 * click listener on a full pass, forwards the text to the loading layout's label, then runs that
 * included binding so the label reaches its view in the same pass. Clicks arrive at onClick, which
 * reads the callback at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;
import callback.ClickCallback;
import rs.pelveno.app.BR;

/**
 * Implements ClickCallback.ClickHandler so clicks from scanButtonCallback reach onClick.
 */
public final class ScannerLayoutBindingImpl extends ScannerLayoutBinding implements ClickCallback.ClickHandler {

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    String text;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    text = this.mText;
    // Bits: 2 callback, 4 text, 8 full pass from invalidateAll. 12 = 4 | 8, so the label is pushed on a text
    // change or a full pass.
    long textFlags = 12 & dirtyFlags;
    // No mask tests bit 2 from setCallback, because onClick reads mCallback at click time; the
    // listener only needs attaching on a full pass.
    if ((dirtyFlags & 8) != 0) {
      this.scanButton.setOnClickListener(scanButtonCallback);

    }
    if (textFlags != 0) {
      // Trace: setText("Scanning") sets bit 4, and 12 & 4 = 4, so setLabel marks the child's bit
      // 1; executeBindingsOn below then makes the child write "Scanning" to its label view.
      this.loadingLayout.setLabel(text);
    }
    executeBindingsOn(loadingLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 8 replaces the other bits, which is enough because 8 both attaches the listener
      // and falls inside the text mask 12.
      mDirtyFlags = 8L;
    }
    this.loadingLayout.invalidateAll();

    requestRebind();
  }


  @Override
  public final void setText(String text) {


    this.mText = text;
    synchronized (this) {
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }




  @Override
  public final void setCallback(ActionCallback callback) {

    this.mCallback = callback;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }



  @Override
  public final void onClick(int sourceId) {
    // The callback is read once into a local, and a null callback makes the click do nothing;
    // sourceId is not consulted.
    ActionCallback callback = mCallback;
    boolean callbackNotNull = callback != null;
        if (callbackNotNull) {
          callback.onCheckInDismissed();
        }

  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public final ClickCallback scanButtonCallback;



  public static final SparseIntArray viewIdMap;
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    includes = new ViewDataBinding.IncludedLayouts(4);
    // The loading layout is included under the view at index 0 into slot 2, and the scanner frame
    // is found by id into slot 3; mapBindings fills four slots in all.
    includes.setIncludes(0, new String[] {"loading_layout"}, new int[] { 2 }, new int[] { com.upgroup.upfit.R.layout.loading_layout });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.upgroup.upfit.R.id.scanner_container, 3);
  }
  public ScannerLayoutBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIdMap));
  }

  // the views are mapped once and handed to the superclass from here
  private ScannerLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (ConstraintLayout) bindings[0],
        (Button) bindings[1],
        (LoadingLayoutBinding) bindings[2],
        (FrameLayout) bindings[3]);


    this.container.setTag(null);

    this.scanButton.setTag(null);

    if (this.loadingLayout != null) {
      setContainedBinding(this.loadingLayout);
    }


    view.setTag(com.upgroup.upfit.R.id.dataBinding, this);


    // Built before invalidateAll so the listener exists when bit 8 is first handled.
    scanButtonCallback = new ClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.callback == variableId) {
      setCallback((ActionCallback) variable);
    } else if (BR.text == variableId) {
      setText((String) variable);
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
