/*
 * Inflates one data-bound page per photo and gives the pager the page's root view as its key.
 * isViewFromObject compares that key by identity, and destroyItem removes it from the container.
 */
package gallery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.PhotoBaseBinding
import com.upgroup.upfit.R
import rs.pelveno.app.details.ui.GalleryFullscreenActivity
import rs.pelveno.app.entities.models.Photo

/**
 * Pages of the gym's photo gallery. Tapping a photo opens the full-screen gallery on that photo.
 */
class PhotoGalleryAdapter(private val context: Context) : PagerAdapter() {

    var photos: List<Photo> = ArrayList()

    override fun getCount(): Int = photos.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<PhotoBaseBinding>(
            LayoutInflater.from(context), R.layout.entity_photo_gallery_item, container, false)
        binding.setPhoto(photos[position])
        // executePendingBindings binds the photo now rather than on the next frame, so the page is
        // already filled when it is added.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The click copies the whole list into the intent, so the full-screen gallery gets
            // every photo and starts at this page's position.
            val intent = Intent(context, GalleryFullscreenActivity::class.java)
            intent.putParcelableArrayListExtra("gallery_images", ArrayList(photos))
            intent.putExtra("image_position", position)
            context.startActivity(intent)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
