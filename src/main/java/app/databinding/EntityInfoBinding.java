/*
 * Abstract binding for a layout with an icon and a title. The container, image view and text view
 * are fixed at construction, while the icon drawable and title string live in mIcon and mTitle and
 * are meant to change through the abstract setters a subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EntityInfoBinding extends ViewDataBinding {
  public Drawable mIcon;

  public String mTitle;

  public EntityInfoBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setTitle(String title);

  public final ImageView iconView;

  public final TextView titleView;

  public final ConstraintLayout container;
}
