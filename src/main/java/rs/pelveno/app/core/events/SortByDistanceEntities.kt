/*
 * Event carrying a single non-null LatLng, unlike the nullable one in DoSortEvent.
 */
package rs.pelveno.app.core.events

import com.google.android.gms.maps.model.LatLng

class SortByDistanceEntities(val latLng: LatLng)
