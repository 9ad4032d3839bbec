/*
 * Rounds dp times the system display density: 10 dp at density 2.625 gives 26 px.
 */
package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to screen pixels with the display's density.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
