/*
 * Small view helpers: show or hide a progress bar, render a vector drawable into a Google Maps
 * marker descriptor, and close the soft keyboard.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/*
 * Common view helper functions.
 */

// Displays progress bar
public fun showProgressBar(bar: ProgressBar) {
    bar.visibility = View.VISIBLE
}

// Hides progress bar
public fun hideProgressBar(bar: ProgressBar) {
    // GONE rather than INVISIBLE, so the bar gives up its layout space.
    bar.visibility = View.GONE
}

// Loads bitmap descriptor from vector drawable. Uses resources from view's context.
public fun loadBitmapDescriptor(view: ImageView, resId: Int): BitmapDescriptor {
    // Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps that bitmap for
    // Google Maps. Any exception is only printed. In that case bitmap stays null and the !! on
    // return throws NullPointerException; a missing resource, for example, ends this way.
    var bitmap: Bitmap? = null
    try {
        val context = view.context
        val vectorDrawable = ContextCompat.getDrawable(context, resId)
        // Bounds must be set before draw; a drawable's default bounds are empty, so it would paint
        // nothing.
        vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        bitmap = Bitmap.createBitmap(
                vectorDrawable!!.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        vectorDrawable.draw(canvas)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return BitmapDescriptorFactory.fromBitmap(bitmap!!)
}

/** Hides keyboard from screen. */
public fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to the window that shows the
    // keyboard.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
