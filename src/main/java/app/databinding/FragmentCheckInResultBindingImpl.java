/*
 * Binds the check-in result screen. Each of the twelve setters stores its value, ORs its bit under
 * the lock, notifies observers and requests a rebind. executeBindings takes and clears the flags
 * and works out the button text, the button visibility and the message text. It pushes the strings
 * into the views and into the loading, subtitle and profile bindings, then runs those three.
 * Button and message view clicks reach onClick through two callbacks, and onClick calls the
 * current handler. The constructor ends with invalidateAll, so the first pass is full.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.rx.CheckInResultView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

/**
 * Flag bits: 0x8 title, 0x10 header, 0x20 description, 0x40 handler, 0x80 caption, 0x100 message,
 * 0x200 hint, 0x400 status, 0x800 button, 0x1000 subtitle, 0x2000 detail, 0x4000 footer and 0x8000
 * full rebind. Bits above 0x8000 only record branch results inside one pass.
 */
public final class FragmentCheckInResultBindingImpl extends FragmentCheckInResultBinding implements ClickCallback.ClickHandler {

    /**
     * Eight slots in total, with the three included layouts hanging off root slot 0 at slots 3, 4
     * and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includedLayouts = {"layout_checkin_failed", "layout_checkin_success", "loading_layout"};
        // The three arrays are read position by position. Reordering one without the others
        // mismatches slot, layout id and name. Slot 3, layout_checkin_failed, becomes the subtitle
        // field, and slot 4, layout_checkin_success, becomes profile.
        sIncludes.setIncludes(
            0, includedLayouts, new int[] {3, 4, 5},
            new int[] {R.layout.layout_checkin_failed, R.layout.layout_checkin_success, R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        // imageView7 and guideline18 take slots 6 and 7 and are looked up but not bound. The slot
        // count of 8 covers slots 0 to 7.
        sViewsWithIds.put(R.id.imageView7, 6);
        sViewsWithIds.put(R.id.guideline18, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8000. It
     * is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;
    public FragmentCheckInResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Mapping fills eight entries: 0 the root, 1 the button, 2 the message view, 3 to 5 the
        // included bindings, and 6 and 7 the image and guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCheckInResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (LoadingLayoutBinding) bindings[5]
            , (Button) bindings[1]
            , (SubtitleBinding) bindings[3]
            , (AbstractProfileBinding) bindings[4]
            , (TextView) bindings[2]
            );
        Guideline guideline18 = (Guideline) bindings[7];
        ImageView imageView7 = (ImageView) bindings[6];
        // Clears the tags used during mapping on the root, the button and the message view.
        this.rootLayout.setTag(null);
        // included layouts get this binding as their container
        ViewDataBinding loadingBinding = this.loadingLayout;
        if (loadingBinding != null) {
            // Each include is registered as a child so its rebind requests go through this
            // binding. The null checks skip a slot that mapping left empty.
            setContainedBinding(loadingBinding);
        }
        this.button.setTag(null);
        ViewDataBinding subtitleBinding = this.subtitle;
        if (subtitleBinding != null) {
            setContainedBinding(subtitleBinding);
        }
        ViewDataBinding profileBinding = this.profile;
        if (profileBinding != null) {
            setContainedBinding(profileBinding);
        }
        this.messageView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // The IDs match the cases in onClick: 1 belongs to the button and 2 to the message view.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8000, which every mask in executeBindings includes. The three
                // included bindings are reset as well, so they rebind too.
                mDirtyFlags = 32768L;
        }
        // All three includes are reset before requestRebind, so the next pass redoes them as well.
        subtitle.invalidateAll();
        profile.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any included one has unapplied changes. Its own
        // flags are checked under the lock and the children's outside it.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (subtitle.hasPendingBindings()) {
            return true;
        }
        if (profile.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHandler(CheckInResultView handler) {
        // The handler is read only when a click arrives, so its bit 0x40 triggers no view update
        // in executeBindings.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final void setFooterText(String footerText) {
        // Stored before bit 0x4000 is set, so a pass that sees the bit also reads this value. The
        // other text setters follow the same order.
        this.mFooterText = footerText;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.footerText);
        requestRebind();
    }

    @Override
    public final void setStatusText(String statusText) {
        this.mStatusText = statusText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.statusText);
        requestRebind();
    }

    @Override
    public final void setCaptionText(String captionText) {
        this.mCaptionText = captionText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.captionText);
        requestRebind();
    }

    @Override
    public final void setDescriptionText(String descriptionText) {
        this.mDescriptionText = descriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.descriptionText);
        requestRebind();
    }

    @Override
    public final void setHeaderText(String headerText) {
        this.mHeaderText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.headerText);
        requestRebind();
    }

    @Override
    public final void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.buttonText);
        requestRebind();
    }

    @Override
    public final void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleText);
        requestRebind();
    }

    @Override
    public final void setMessageText(String messageText) {
        this.mMessageText = messageText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.messageText);
        requestRebind();
    }

    @Override
    public final void setHintText(String hintText) {
        this.mHintText = hintText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hintText);
        requestRebind();
    }

    @Override
    public final void setDetailText(String detailText) {
        this.mDetailText = detailText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.detailText);
        requestRebind();
    }

    @Override
    public final void setSubtitleText(String subtitleText) {
        this.mSubtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.subtitleText);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are taken and cleared under the lock, and the fields are read afterwards. A
            // setter racing with this sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = mTitleText;
        String headerText = mHeaderText;
        String descriptionText = mDescriptionText;
        String captionText = mCaptionText;
        String messageText = mMessageText;
        String hintText = mHintText;
        String statusText = mStatusText;
        String buttonText = mButtonText;
        String subtitleText = mSubtitleText;
        String detailText = mDetailText;
        String footerText = mFooterText;
        // Stays false unless the message mask matches, in which case the null test below sets it.
        boolean messageTextNull = false;
        boolean buttonTextNull = false;
        // Starts as VISIBLE so that a non-empty text shows the button again after an empty one hid
        // it.
        int buttonVisibility = View.VISIBLE;

        // 0x8100 is the message bit 0x100 plus the full-rebind bit 0x8000.
        if ((dirtyFlags & 0x8100L) != 0L) {
                // read (messageText) == (null)
                messageTextNull = messageText == null;
            // Re-tests the mask of the enclosing if, so a branch bit is always recorded here.
            if ((dirtyFlags & 0x8100L) != 0L) {
                if (messageTextNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x8800 is the button bit 0x800 plus 0x8000. Example: with "" the text is empty but not
        // null, so the button becomes INVISIBLE with text "". With null, TextUtils.isEmpty is also
        // true, so the button is again INVISIBLE and the text becomes "". With "OK" the button
        // stays VISIBLE and shows "OK".
        if ((dirtyFlags & 0x8800L) != 0L) {
                // read TextUtils.isEmpty(buttonText)
                boolean buttonTextEmpty = TextUtils.isEmpty(buttonText);
                // read (buttonText) == (null)
                buttonTextNull = buttonText == null;
            if ((dirtyFlags & 0x8800L) != 0L) {
                if (buttonTextEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x8800L) != 0L) {
                if (buttonTextNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // an empty button text hides the button but keeps its space
                if (buttonTextEmpty) {
                    buttonVisibility = View.INVISIBLE;
                }
        }

        if ((dirtyFlags & 0x8100L) != 0L) {
            if (messageTextNull) {
                // A null message is shown as an empty string.
                messageText = "";
            }
        } else {
            // Outside the mask messageText becomes null. That value is never shown, because the
            // only setText on messageView is guarded by the same mask.
            messageText = null;
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            if (buttonTextNull) {
                // A null button text becomes an empty string; the button is INVISIBLE in that case
                // anyway.
                buttonText = "";
            }
        } else {
            // Likewise, this null is never applied: the button's text and visibility are set only
            // under the same 0x8800 mask.
            buttonText = null;
        }

        // Each mask pairs one setter bit with the full-rebind bit. Here 0x8010 is the header bit
        // 0x10 plus 0x8000, and 0xa000 below is the detail bit 0x2000 plus 0x8000.
        if ((dirtyFlags & 0x8010L) != 0L) {
            // The header text becomes the loading layout's label, not the text of a view in this
            // layout.
            this.loadingLayout.setLabel(headerText);
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Listeners are attached only on a full rebind. They never change afterwards, because
            // the handler is looked up at click time.
            this.button.setOnClickListener(mCallback1);
            this.messageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.button, buttonText);
            // Visibility is set in the same branch as the text, so the two always change together.
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            // Example: after setDetailText alone the flags are 0x2000. Only this mask matches, yet
            // the three includes are still executed at the end.
            this.subtitle.setFirstText(detailText);
        }
        if ((dirtyFlags & 0x9000L) != 0L) {
            // 0x9000 is the subtitle bit 0x1000 plus 0x8000.
            this.subtitle.setSecondText(subtitleText);
        }
        // The footer text becomes the profile's check-in date. The property names do not match
        // what they feed.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.profile.setCheckinDate(footerText);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            // The status text feeds the profile's weekday, under mask 0x8400.
            this.profile.setWeekday(statusText);
        }
        if ((dirtyFlags & 0x8080L) != 0L) {
            // The caption text feeds the profile's check-in time, under mask 0x8080.
            this.profile.setCheckinTime(captionText);
        }
        if ((dirtyFlags & 0x8020L) != 0L) {
            // The description text feeds the profile's user gym title, under mask 0x8020.
            this.profile.setUserGymTitle(descriptionText);
        }
        // The title text is used as the profile's image URL.
        if ((dirtyFlags & 0x8008L) != 0L) {
            this.profile.setAvatarUrl(titleText);
        }
        if ((dirtyFlags & 0x8200L) != 0L) {
            // The hint text feeds the profile's check-in title, under mask 0x8200.
            this.profile.setCheckinTitle(hintText);
        }
        if ((dirtyFlags & 0x8100L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending work in
        // the includes is applied after the values above.
        executeBindingsOn(subtitle);
        executeBindingsOn(profile);
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onClick(int sourceId) {
        // Unknown IDs are ignored, and so is any click while no handler is set.
        switch (sourceId) {
            // A message view click asks the handler to retry.
            case 2: {
                CheckInResultView handler = mHandler;
                if (handler != null) {
                    handler.retry();
                }
                break;
            }
            // A button click asks the handler to resume scanning.
            case 1: {
                CheckInResultView handler = mHandler;
                if (handler != null) {
                    handler.resumeScanning();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an undeclared id. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((CheckInResultView) variable);
        } else if (BR.footerText == variableId) {
            setFooterText((String) variable);
        } else if (BR.statusText == variableId) {
            setStatusText((String) variable);
        } else if (BR.captionText == variableId) {
            setCaptionText((String) variable);
        } else if (BR.descriptionText == variableId) {
            setDescriptionText((String) variable);
        } else if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        } else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        } else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        } else if (BR.messageText == variableId) {
            setMessageText((String) variable);
        } else if (BR.hintText == variableId) {
            setHintText((String) variable);
        } else if (BR.detailText == variableId) {
            setDetailText((String) variable);
        } else if (BR.subtitleText == variableId) {
            setSubtitleText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }
}
