/*
 * Abstract base for layouts showing one title; subclasses such as EntityTypeItemRowBinding
 * implement setTitle to store title and rebind titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public String title;
    public final TextView titleText;

    public abstract void setTitle(String title);

    public TitleBinding(Object bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
