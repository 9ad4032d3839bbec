/*
 * Holds the settings screen's toolbar and two terms-item rows as included child bindings, plus the
 * version text view. The terms callback is stored in mTerms and read through getTerms. A subclass
 * implements setTerms to push the callback into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ActionCallback;

public abstract class SettingsBinding extends ViewDataBinding {

    public final EntityBaseBinding termsItemOne;
    public final ToolbarBaseBinding titleHeader;
    public final EntityBaseBinding termsItemTwo;
    public final TextView version;

    public abstract void setTerms(ActionCallback terms);

    public SettingsBinding(Object bindingComponent, View root, EntityBaseBinding termsItemOne, ToolbarBaseBinding titleHeader, EntityBaseBinding termsItemTwo, TextView version) {
        super(bindingComponent, root, 3);
        this.termsItemOne = termsItemOne;
        this.titleHeader = titleHeader;
        this.termsItemTwo = termsItemTwo;
        this.version = version;
    }

    public static final int sNoIdFlag;

    static {
        sNoIdFlag = 0;
    }

    public ActionCallback mTerms;

    public ActionCallback getTerms() {
        return mTerms;
    }
}
