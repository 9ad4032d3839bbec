/*
 * Sort request whose LatLng may be null, so receivers must handle that.
 */
package rs.pelveno.app.core.events

import com.google.android.gms.maps.model.LatLng

class DoSortEvent(val myLatLng: LatLng?, val sortType: SortType)
