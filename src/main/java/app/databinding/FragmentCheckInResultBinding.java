/*
 * Declares the check-in result screen's binding: a root layout, a button, a message view, included
 * loading, subtitle and profile bindings, a click handler and eleven string values. The setters
 * are abstract. The implementation stores each value, flags it and pushes it into the views or
 * includes during its binding pass. Getters exist for only some of the values and return what was
 * last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.rx.CheckInResultView;

/**
 * Views of the check-in result screen. The string properties are not tied to views of the same
 * name here; most of them feed the included subtitle, profile and loading layouts.
 */
public abstract class FragmentCheckInResultBinding extends ViewDataBinding {
    public static final int ZERO_INDEX;
    public CheckInResultView mHandler;
    public String mFooterText;
    public String mStatusText;
    public String mCaptionText;
    public String mDescriptionText;
    public String mHeaderText;
    public String mButtonText;
    public String mTitleText;
    public String mMessageText;
    public String mHintText;
    public String mDetailText;
    public String mSubtitleText;
    public final ConstraintLayout rootLayout;
    /**
     * loadingLayout, subtitle and profile are bindings of included layouts, not plain views.
     */
    public final LoadingLayoutBinding loadingLayout;
    public final Button button;
    public final SubtitleBinding subtitle;
    public final AbstractProfileBinding profile;
    public final TextView messageView;

    static {
        ZERO_INDEX = 0;
    }

    public FragmentCheckInResultBinding(Object bindingComponent, View root_
        , ConstraintLayout rootLayout, LoadingLayoutBinding loadingLayout, Button button
        , SubtitleBinding subtitle, AbstractProfileBinding profile
        , TextView messageView) {
        // Passes 3 to ViewDataBinding as the count of local observable fields.
        super(bindingComponent, root_, 3);
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.button = button;
        this.subtitle = subtitle;
        this.profile = profile;
        this.messageView = messageView;
    }

    /**
     * Receives clicks from the button and the message view. A null handler makes both clicks do
     * nothing.
     */
    public abstract void setHandler(CheckInResultView handler);

    public abstract void setFooterText(String footerText);

    /**
     * The implementation sends the status text to the profile's weekday.
     */
    public abstract void setStatusText(String statusText);

    /**
     * The implementation sends the caption text to the profile's check-in time.
     */
    public abstract void setCaptionText(String captionText);

    /**
     * The implementation sends the description text to the profile's user gym title.
     */
    public abstract void setDescriptionText(String descriptionText);

    public abstract void setHeaderText(String headerText);

    /**
     * The button text is also the button's own text. A null or empty value makes the button
     * INVISIBLE.
     */
    public abstract void setButtonText(String buttonText);

    public abstract void setTitleText(String titleText);

    /**
     * The message text is shown in messageView.
     */
    public abstract void setMessageText(String messageText);

    /**
     * The implementation sends the hint text to the profile's check-in title.
     */
    public abstract void setHintText(String hintText);

    /**
     * The implementation sends the detail text to the subtitle's first text.
     */
    public abstract void setDetailText(String detailText);

    /**
     * The implementation sends the subtitle text to the subtitle's second text.
     */
    public abstract void setSubtitleText(String subtitleText);

    /**
     * Returns the handler last set, or null before setHandler is called.
     */
    public CheckInResultView getHandler() {
        return mHandler;
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public String getHintText() {
        return mHintText;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getMessageText() {
        return mMessageText;
    }

    public String getSubtitleText() {
        return mSubtitleText;
    }

    public String getDetailText() {
        return mDetailText;
    }
}
