package adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ScaleImageBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.upgroup.upfit.R
import rs.pelveno.app.entities.models.Photo
import java.net.URL
import java.util.concurrent.Executors

/**
 * Pages of the full-screen gallery: each photo's large image in a zoomable view, fetched off the
 * main thread.
 */
class GalleryPagerAdapter(private val context: Context) : PagerAdapter() {

    var images: List<Parcelable> = ArrayList()

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ScaleImageBinding>(
            LayoutInflater.from(context), R.layout.entity_full_screen_photo_gallery_item, container, false)
        val imageView = binding.imageView
        val url = (images[position] as Photo).url.large
        loader.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) imageView.post { imageView.setImage(ImageSource.bitmap(bitmap)) }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor()
    }
}
