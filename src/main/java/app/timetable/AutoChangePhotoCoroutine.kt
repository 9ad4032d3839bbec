package app.timetable

import android.util.Log
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import rs.pelveno.app.details.ui.DetailsActivity
import kotlin.coroutines.coroutineContext

internal suspend fun autoChangePhoto(detailsActivity: DetailsActivity) {

	val photos = detailsActivity.entity.basicInfo.photos
	var numPics = photos?.size
	// A missing photo list counts as zero photos.
	if (numPics == null) numPics = 0

	val tag = "AutoChanging"
	Log.i(tag, numPics.toString())
	var pagers = 1


	if (!detailsActivity.isAutoChanging)
		return

	delay(3500L)
	while(true) {
		// Reaching the last index cancels this coroutine and resets the pager to 0; the next delay
		// then throws, ending the loop.
		if (pagers == numPics - 1) {
			coroutineContext.cancel()
			detailsActivity.binding.pager.currentItem = 0
			pagers = 0
		} else {
			detailsActivity.binding.pager.currentItem = pagers
		}

		pagers++
		Log.i(tag, pagers.toString())

		if (!detailsActivity.isAutoChanging)
			break

		delay(3500L)
	}
}
