/*
 * Loads images for data binding: Drawables are set directly, while non-empty URL strings are
 * downloaded and decoded on one background thread, one download at a time.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/** Shows an image in an ImageView: a Drawable at once, a URL once it is fetched off the main thread. */
object ImageBindingAdapter {
    /**
     * A single-thread executor runs downloads in the order they were requested, so one slow
     * download delays all later ones.
     */
    private val loader = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun loadImage(view: ImageView, source: Any?) {
        when (source) {
            is Drawable -> view.setImageDrawable(source)
            is String -> if (source.isNotEmpty()) {
                view.tag = source
                // a view recycled for another image while this one loaded keeps the other
                fetch(view, source) { if (view.tag == source) view.setImageBitmap(it) }
            }
        }
    }

    /** Fetches the image at [url] off the main thread and hands it to [show] on [view]'s thread; a failed fetch shows nothing. */
    fun fetch(view: View, url: String, show: (Bitmap) -> Unit) {
        loader.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            // view.post runs show on the view's thread; decodeStream returns null for data it
            // cannot decode, and that is dropped the same way as a failed download.
            if (bitmap != null) view.post { show(bitmap) }
        }
    }
}
