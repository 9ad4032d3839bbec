/*
 * Supplies ViewPager pages. Each page inflates a zoomable image view and asks ImageBindingAdapter
 * to fetch the photo's large URL, then sets the returned bitmap on that view. The inflated root is
 * both the page view and the key object; isViewFromObject compares it by identity and destroyItem
 * removes it.
 */
package adapters

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ScaleImageBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.upgroup.upfit.R
import imaging.ImageBindingAdapter
import rs.pelveno.app.entities.models.Photo

/**
 * Pages of the full-screen gallery: each photo's large image in a zoomable view, fetched off the
 * main thread by ImageBindingAdapter.
 */
class GalleryPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Declared as Parcelable, but only Photo elements work.
     */
    var images: List<Parcelable> = ArrayList()

    override fun getCount(): Int = images.size

    /**
     * Works because instantiateItem returns the page view itself.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ScaleImageBinding>(
            LayoutInflater.from(context), R.layout.entity_full_screen_photo_gallery_item, container, false)
        val imageView = binding.imageView
        // Every element of images must be a Photo, or this cast throws ClassCastException.
        val url = (images[position] as Photo).url.large
        ImageBindingAdapter.fetch(imageView, url) { imageView.setImage(ImageSource.bitmap(it)) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
