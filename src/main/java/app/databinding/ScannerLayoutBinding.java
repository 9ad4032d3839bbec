/*
 * Abstract binding for a scanner layout. A container, a scan button, a frame for the scanner and
 * an included loading layout binding come in through the constructor. Two variables, an action
 * callback and a text string, are held in fields with abstract setters and plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;

public abstract class ScannerLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  public ActionCallback mCallback;

  public String mText;

  static {
    NONE = 0;
  }

  public ScannerLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      Button scanButton, LoadingLayoutBinding loadingLayout, FrameLayout scannerContainer) {
    // Passes 1 as the local field count to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.scanButton = scanButton;
    this.loadingLayout = loadingLayout;
    this.scannerContainer = scannerContainer;
  }

  public abstract void setCallback(ActionCallback callback);

  public abstract void setText(String text);

  public ActionCallback getCallback() {
    return mCallback;
  }

  public String getText() {
    return mText;
  }

  public final Button scanButton;

  public final LoadingLayoutBinding loadingLayout;

  public final FrameLayout scannerContainer;

  public final ConstraintLayout container;
}
