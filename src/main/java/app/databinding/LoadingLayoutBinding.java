/*
 * Abstract binding for a loading layout whose label string is kept in mLabel and pushed to
 * labelView by a subclass's setLabel. The container and label view are fixed at construction, but
 * the progress bar field stays unset until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
  public String mLabel;

  public LoadingLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.labelView = labelView;
  }

  public abstract void setLabel(String label);

  public final TextView labelView;

  public final ConstraintLayout container;

  /** The progress bar, set by the implementation that finds it. */
  public ProgressBar progressBar;
}
