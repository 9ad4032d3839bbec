/*
 * A LinearLayout that shows a card with a title, an optional icon and an arrow, and grows or
 * shrinks the card to reveal a content layout named by the ec_content_res attribute. XML
 * attributes are read in init. onFinishInflate then looks up the child views, inflates the content
 * into the ViewStub and can expand the card at once. Expanding measures the card's wrapped height,
 * and collapsing returns it to savedHeight. Both go through animateExpansion, which changes the
 * card and content heights frame by frame, rotates the arrow and reports the new state to
 * ExpandListener.
 */
package rs.pelveno.app.core.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.upgroup.upfit.R
import p5.CardToggleClickListener
import utils.DimensionUtils

class ExpandableCardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Read only in init, where it is recycled; it must not be used after that.
     */
    private val attributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)

    /**
     * Set when an animation starts, not when it ends, so a toggle during an animation reverses the
     * direction.
     */
    private var isExpanded = false
    private var innerLayoutRes = View.NO_ID

    private var cardView: CardView? = null
    private var arrowButton: ImageButton? = null
    private var iconButton: ImageButton? = null
    private var contentContainer: ViewGroup? = null
    private var title: String? = null
    private var titleView: TextView? = null
    private var icon: Drawable? = null
    /**
     * Card height before the last expansion; collapseCard shrinks back to it.
     */
    private var savedHeight = 0
    /**
     * These flags are set only while an animation runs and are cleared on its last frame.
     * remeasureCard checks them so an in-between height never overwrites savedHeight.
     */
    private var expanding = false
    private var clickable = false
    private var collapsing = false
    private var listener: ExpandListener? = null
    private var animationDuration = 350L
    private var expandOnInit = false
    private val clickListener = CardToggleClickListener(1, this)

    init {
        title = attributes.getString(R.styleable.ExpandableCardView_ec_title)
        icon = attributes.getDrawable(R.styleable.ExpandableCardView_ec_icon)
        innerLayoutRes = attributes.getResourceId(R.styleable.ExpandableCardView_ec_content_res, View.NO_ID)
        clickable = attributes.getBoolean(R.styleable.ExpandableCardView_ec_clickable, false)
        animationDuration = attributes.getInteger(R.styleable.ExpandableCardView_ec_animation_duration, 350).toLong()
        expandOnInit = attributes.getBoolean(R.styleable.ExpandableCardView_ec_expand_on_init, false)
        attributes.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Adds the card layout as children of this view; its views are looked up only in
        // onFinishInflate.
        inflater.inflate(R.layout.expandable_card_view, this)
    }
    private fun setInnerView(@LayoutRes layoutResId: Int) {
        val viewStub = findViewById<ViewStub>(R.id.viewStub)
        viewStub.layoutResource = layoutResId
        // If innerLayoutRes is still View.NO_ID, ViewStub.inflate throws IllegalArgumentException,
        // so ec_content_res is in effect required.
        viewStub.inflate()
    }

    /**
     * expand is 1 to grow by viewHeight and 0 to shrink by it; originalHeight is the card height
     * when the animation starts.
     */
    private fun animateExpansion(originalHeight: Int, viewHeight: Int, expand: Int) {
        val animation: Animation = object : Animation() {

            override fun willChangeBounds(): Boolean {
                return true
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // if we're at the last frame now
                if (interpolatedTime == 1f) {
                    expanding = false
                    collapsing = false
                    listener?.onExpandChanged(expand == 1)
                }
                // Example: growing from 120 by 200, t = 0.5 gives 220 and t = 1 gives 320.
                cardView!!.layoutParams.height = if (expand == 1) {
                    (originalHeight + viewHeight * interpolatedTime).toInt()
                } else {
                    (originalHeight - viewHeight * interpolatedTime).toInt()
                }
                cardView!!.findViewById<View>(R.id.viewContainer).requestLayout()
                // The content container gets the same height as the card on every frame.
                contentContainer!!.layoutParams.height = if (expand == 1) {
                    (originalHeight + viewHeight * interpolatedTime).toInt()
                } else {
                    (originalHeight - viewHeight * interpolatedTime).toInt()
                }
            }
        }
        val arrowAnimation = if (expand == 1) {
            RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        } else {
            RotateAnimation(
                180f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        }
        // Keeps the arrow turned after the rotation ends, so an expanded card's arrow stays
        // flipped.
        arrowAnimation.fillAfter = true
        arrowAnimation.duration = animationDuration
        animation.duration = animationDuration
        expanding = (expand == 1)
        collapsing = (expand == 0)
        // The height animation runs on this layout itself, while the arrow gets its own rotation
        // of the same duration.
        super.startAnimation(animation)
        arrowButton!!.startAnimation(arrowAnimation)
        isExpanded = expand == 1
    }

    private fun remeasureCard() {
        val originalHeight = cardView!!.height
        if (!expanding && !collapsing) {
            savedHeight = originalHeight
        }
        // The card is measured to wrap its content, and the difference from its current height is
        // how far it grows: 320 measured against 120 gives 200.
        cardView!!.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val viewHeight = cardView!!.measuredHeight - originalHeight
        // A zero difference starts no animation, so isExpanded stays false and the listener is not
        // called.
        if (viewHeight != 0) {
            animateExpansion(originalHeight, viewHeight, 1)
        }
    }

    /**
     * A tap on a collapsed card expands it and a tap on an expanded one collapses it.
     */
    internal fun toggle() {
        if (isExpanded) collapseCard() else remeasureCard()
    }

    /**
     * Shrinks the card back to the height saved before it expanded.
     */
    private fun collapseCard() {
        val originalHeight = cardView!!.height
        // Nothing happens when the card is already at savedHeight; 320 against a saved 120 shrinks
        // the card by 200.
        if (originalHeight - savedHeight != 0) {
            animateExpansion(originalHeight, originalHeight - savedHeight, 0)
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        arrowButton = findViewById(R.id.arrow)
        titleView = findViewById(R.id.title)
        iconButton = findViewById(R.id.icon)
        if (!title.isNullOrEmpty()) {
            titleView!!.text = title
        }
        if (icon != null) {
            // The icon button is made visible only here; setIcon never changes visibility.
            iconButton!!.visibility = View.VISIBLE
            iconButton!!.background = icon!!
        }
        cardView = findViewById(R.id.card)
        setInnerView(innerLayoutRes)
        contentContainer = findViewById(R.id.viewContainer)
        elevation = DimensionUtils.dpToPx(2).toFloat()
        if (expandOnInit) {
            // Zero duration makes the first expansion instant; the field stays 0, so later toggles
            // are instant too.
            animationDuration = 0
            remeasureCard()
        }
        if (clickable) {
            // Taps on the card and on the arrow are routed to clickListener only when ec_clickable
            // is true.
            cardView!!.setOnClickListener(clickListener)
            arrowButton!!.setOnClickListener(clickListener)
        }
    }

    fun setIcon(icon: Drawable) {
        // Before onFinishInflate iconButton is null and the whole call, including storing the
        // icon, is skipped.
        if (iconButton != null) {
            iconButton!!.background = icon
            this.icon = icon
        }
    }

    fun setIcon(@DrawableRes iconResource: Int) {
        if (iconButton != null) {
            icon = AppCompatResources.getDrawable(context, iconResource)
            iconButton!!.background = icon
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Before onFinishInflate the arrow has not been found yet, so only this view receives the
        // listener.
        if (arrowButton != null) arrowButton!!.setOnClickListener(onClickListener)
        super.setOnClickListener(onClickListener)
    }

    fun setOnExpandedListener(listener: ExpandListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        // Ignored until onFinishInflate has found titleView.
        if (titleView != null) titleView!!.text = title
    }

    fun setTitle(@StringRes title: Int) {
        if (titleView != null) titleView!!.setText(title)
    }

    interface ExpandListener {
        fun onExpandChanged(isExpanded: Boolean)
    }
}
