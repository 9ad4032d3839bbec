/*
 * An animator update listener that, for kind 2 only, passes each frame's animated value to the
 * ring's sweepTo.
 */
package p5

import android.animation.ValueAnimator
import rs.pelveno.app.core.ui.view.CustomProgressRoundedEdges

/**
 * The progress ring's animator listener: kind 2 (the ring's) sets each frame's animated value as the
 * ring's sweep and redraws it.
 */
class ProgressUpdateListener(private val kind: Int, private val view: CustomProgressRoundedEdges) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast expects a float animator; an Int-valued animator would throw ClassCastException
        // here.
        if (kind == 2) view.sweepTo(animation.animatedValue as Float)
    }
}
