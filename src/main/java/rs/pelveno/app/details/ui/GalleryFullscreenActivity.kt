/*
 * Shows a swipeable full-screen image gallery. onCreate reads the image list and start index from
 * intent extras, hands the list to the pager adapter and hides the system bars on the content
 * layout. onConfigurationChanged later moves the pager's start margin to suit the orientation,
 * while onStart and onStop swap the decor view's status bar flags on API 23 and up.
 */
package rs.pelveno.app.details.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.databinding.GalleryBinding
import adapters.GalleryPagerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.upgroup.upfit.R
import utils.DimensionUtils

/**
 * Full-screen pager over the images passed in the intent. Tapping the close button closes it.
 */
class GalleryFullscreenActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read by onConfigurationChanged, so any call before onCreate throws for
     * an uninitialized lateinit.
     */
    lateinit var binding: GalleryBinding

    lateinit var galleryPagerAdapter: GalleryPagerAdapter

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape indents the pager 60 dp from the start edge, and portrait resets the margin to
        // 0 and refreshes the pages; any other orientation leaves the layout unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // The cast requires the pager's parent to be a ConstraintLayout, and reassigning
                // the params below is what applies the new margin.
                val layoutParams = (binding.imagePager.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.marginStart = DimensionUtils.dpToPx(60)
                binding.imagePager.layoutParams = layoutParams
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                val layoutParams = (binding.imagePager.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.marginStart = DimensionUtils.dpToPx(0)
                binding.imagePager.layoutParams = layoutParams
                galleryPagerAdapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        galleryPagerAdapter = GalleryPagerAdapter(this)
        val images = intent.getParcelableArrayListExtra<Parcelable>("gallery_images")
        val imagePosition = intent.getIntExtra("image_position", DEFAULT_IMAGE_POSITION)
        // A missing extra yields null, which becomes an empty list so the adapter never holds
        // null.
        galleryPagerAdapter.images = images ?: ArrayList()
        galleryPagerAdapter.notifyDataSetChanged()
        binding.imagePager.adapter = galleryPagerAdapter
        binding.imagePager.currentItem = imagePosition
        binding.closeActivity.setOnClickListener { finish() }
        // Immersive sticky keeps the bars hidden and lets a swipe show them only briefly.
        binding.contentLayout.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    }

    override fun onStart() {
        super.onStart()
        // The flags are set only on API 23 and up, where the light status bar flag exists; onStart
        // clears it, and onStop sets it again, replacing every other decor flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_VISIBLE
                        or View.STATUS_BAR_VISIBLE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    companion object {
        const val DEFAULT_IMAGE_POSITION = 0
    }
}
