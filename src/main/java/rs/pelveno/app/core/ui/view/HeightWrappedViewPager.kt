/*
 * A ViewPager that measures every page with no height limit and then fixes its own height to that
 * of the tallest page.
 */
package rs.pelveno.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** A ViewPager as tall as its tallest page, so that it can wrap its content inside a scrolling screen. */
class HeightWrappedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each page report its natural height instead of filling the space
            // offered.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        super.onMeasure(
            widthMeasureSpec,
            // with no pages, only an exact height is kept (a bare ViewPager would take all the room it is offered)
            if (height > 0 || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else heightMeasureSpec
        )
    }
}
