/*
 * Helpers for profile pictures. One builds a chooser intent that offers the gallery or the camera,
 * and one takes the Uri from the result. Two others post-process a decoded bitmap: fixOrientation
 * rotates it by its EXIF tag, and scaleBitmap caps its size.
 */
package util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import com.upgroup.upfit.R
import java.io.IOException

/*
 * Image helpers of the profile picture screens: pick or shoot a picture, read the result, and
 * prepare the bitmap for the preview.
 */

/** Longest side, in pixels, of a bitmap after scaleBitmap. */
private const val MAX_IMAGE_SIDE = 1024

/**
 * A chooser between the gallery (the result carries the picked Uri) and the camera (the result
 * carries a thumbnail Bitmap in the "data" extra).
 */
fun createImageChooserIntent(activity: Activity): Intent {
    val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val chooser = Intent.createChooser(pick, activity.getString(R.string.ImagePicker_title))
    // EXTRA_INITIAL_INTENTS puts the camera intent beside the gallery apps in the chooser list.
    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
    return chooser
}

/** The picked image's Uri, or null when the result has none (a camera thumbnail). */
fun getImageUriFromResult(activity: Activity, data: Intent?): Uri? = data?.data

/**
 * Turns the bitmap upright as the EXIF orientation of its file says. A Uri without a readable
 * file (or without EXIF data) leaves the bitmap as it is.
 */
fun fixOrientation(bitmap: Bitmap, uri: Uri): Bitmap {
    // A Uri with no path returns the bitmap at once; a path that cannot be read throws
    // IOException, and the orientation falls back to normal.
    val path = uri.path ?: return bitmap
    val orientation = try {
        ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: IOException) {
        ExifInterface.ORIENTATION_NORMAL
    }
    // Only the three pure rotations are handled; flipped or transposed orientations return the
    // bitmap unchanged.
    val degrees = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    val matrix = Matrix()
    matrix.postRotate(degrees)
    // Returns a new rotated bitmap, with filtering for smoothness; turning a 400x300 bitmap by 90
    // degrees yields 300x400.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/** Scales the bitmap down so that its longest side is at most MAX_IMAGE_SIDE, keeping its shape. */
fun scaleBitmap(bitmap: Bitmap): Bitmap {
    val longest = maxOf(bitmap.width, bitmap.height)
    if (longest <= MAX_IMAGE_SIDE) return bitmap
    // Example: 4000x3000 gives a ratio of 1024 / 4000 = 0.256, so the result is 1024x768.
    val ratio = MAX_IMAGE_SIDE.toFloat() / longest
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
}
