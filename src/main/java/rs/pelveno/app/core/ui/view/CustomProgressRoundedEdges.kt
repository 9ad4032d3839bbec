/*
 * Draws a circular progress arc that starts at the top of the view, with a number in its middle,
 * and animates it toward a new value. setProgress builds a decelerating animator that runs from
 * the current sweep to the target and registers a ProgressUpdateListener that is given this view.
 * sweepTo stores a sweep and invalidates. onDraw then turns the stored sweepAngle into both the
 * arc and the text.
 */
package rs.pelveno.app.core.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import p5.ProgressUpdateListener

class CustomProgressRoundedEdges(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * Refreshed from the view size on every onDraw and read only there.
     */
    private var width = 0
    private var height = 0
    /**
     * Current arc length in degrees, 0 to 360 for progress 0 to 100; it is both drawn and used as
     * the next animator's start value.
     */
    private var sweepAngle = DEFAULT_VALUE.toFloat()
    private val startAngle = -90f
    private val maxSweep = 360f
    private var strokeWidth = 26
    private val animationDuration = 3000
    private val maxProgress = 100
    private val showText = true
    private val roundedCaps = true
    private var textColor = Color.BLACK

    /**
     * ARGB ends of the arc gradient; 0, which is also fully transparent black, counts as unset in
     * onDraw.
     */
    var startColor = 0
    var endColor = 0

    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        width = getWidth()
        height = getHeight()

        Log.i("drawCanvas", startColor.toString())

        // Smaller side minus one stroke width: a 200x300 view with stroke 26 gives 174, so the
        // oval runs from 26 to 174 and keeps one stroke width from every edge.
        val rectDimen = (Math.min(width, height) - strokeWidth)
        val oval = RectF(
            strokeWidth.toFloat(), strokeWidth.toFloat(),
            rectDimen.toFloat(),
            rectDimen.toFloat()
        )

        // The gradient is applied only when both colours are non-zero; otherwise the paint keeps
        // its earlier shader, or none at first.
        if (startColor != DEFAULT_VALUE && endColor != DEFAULT_VALUE) {
            Log.i("drawCanvas", startColor.toString())
            // Horizontal gradient from x = 150 to x = 0, mirrored beyond that span, so it does not
            // scale with the view width.
            arcPaint.shader =
                LinearGradient(150f, 0f, 0f, 0f, startColor, endColor, Shader.TileMode.MIRROR)
        }
        arcPaint.strokeWidth = strokeWidth.toFloat()
        arcPaint.isAntiAlias = true
        arcPaint.strokeCap = if (roundedCaps) Paint.Cap.ROUND else Paint.Cap.BUTT
        arcPaint.style = Paint.Style.STROKE

        // -90 degrees is twelve o'clock; a sweep of 90 runs clockwise to three o'clock.
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint)

        if (showText) {
            Log.i("drawCanvas", "drawText")
            // A 200 px short side gives text about 41.7 px high.
            textPaint.textSize = Math.min(width, height) / 4.8f
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.strokeWidth = 0f
            textPaint.color = textColor
            textPaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            val xPos: Int = canvas.width / 2
            val yPos = (canvas.height / 2).toFloat()
            // Converts degrees back to progress: a sweep of 180 gives 50, Math.round keeps 50 and
            // the text shows 5.0; a full 360 sweep shows 10.0.
            val progress: Float = sweepAngle * maxProgress / maxSweep
            val text = Math.round(progress) / 10f
            // Anchored at the canvas centre, then moved 10 px left and 5 px down.
            canvas.drawText("" + text, xPos.toFloat() - 10, yPos + 5, textPaint)
        }
    }

    fun setProgress(progress: Int) {
        // The target is 3.6 degrees per unit, so setProgress(25) animates to 90 degrees. Starting
        // from sweepAngle lets a new call continue from wherever the arc is now; values outside 0
        // to 100 are not clamped.
        val valueAnimator = ValueAnimator.ofFloat(sweepAngle, (maxSweep / maxProgress) * progress)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = animationDuration.toLong()
        valueAnimator.addUpdateListener(ProgressUpdateListener(2, this))
        valueAnimator.start()
    }

    /**
     * One animation frame: the arc is redrawn with the given sweep in degrees.
     */
    internal fun sweepTo(angle: Float) {
        sweepAngle = angle
        invalidate()
    }

    /**
     * Changes the arc thickness and the oval inset together, since onDraw uses this one value for
     * both.
     */
    fun setProgressWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setProgressColor(color: Int) {
        invalidate()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
