package imaging

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/** Shows an image in an ImageView: a Drawable at once, a URL once it is fetched off the main thread. */
object ImageBindingAdapter {
    private val loader = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun loadImage(view: ImageView, source: Any?) {
        when (source) {
            is Drawable -> view.setImageDrawable(source)
            is String -> if (source.isNotEmpty()) {
                view.tag = source
                loader.execute {
                    val bitmap = try {
                        URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        null
                    }
                    // a view recycled for another image while this one loaded keeps the other
                    if (bitmap != null) view.post { if (view.tag == source) view.setImageBitmap(bitmap) }
                }
            }
        }
    }
}
