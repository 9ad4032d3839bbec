package app.timetable

import android.util.Log
import kotlinx.coroutines.delay
import rs.pelveno.app.details.ui.DetailsActivity

internal suspend fun autoChangePhoto(detailsActivity: DetailsActivity) {

	val photos = detailsActivity.entity.basicInfo.photos
	var numPics = photos?.size
	// A missing photo list counts as zero photos.
	if (numPics == null) numPics = 0

	val tag = "AutoChanging"
	Log.i(tag, numPics.toString())
	var page = 1


	if (!detailsActivity.isAutoChanging)
		return

	delay(3500L)
	while(true) {
		// The gallery leaves out the featured photo, so numPics - 1 is one past its last page: the
		// pager starts over at 0 and keeps turning.
		if (page == numPics - 1) {
			detailsActivity.binding.galleryPager.currentItem = 0
			page = 0
		} else {
			detailsActivity.binding.galleryPager.currentItem = page
		}

		page++
		Log.i(tag, page.toString())

		if (!detailsActivity.isAutoChanging)
			break

		delay(3500L)
	}
}
