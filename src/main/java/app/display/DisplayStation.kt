/*
 * Bundles a station's identity, map point, borough, accessibility and two route lists for display.
 */
package app.display

import app.model3.Accessibility
import app.model3.Borough
import com.mapbox.geojson.Point

data class DisplayStation(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val location: Point, // this is Mapbox Point not Firestore GeoPoint
    val borough: Borough,
    val accessibility: Accessibility?,
    val daytimeRoutes: List<DisplayStopRoute>,
    val routes: List<DisplayStopRoute>,
) {
    /**
     * Recomputed on each read: name "A" with secondary "B" gives "A - B"; a null secondary gives
     * "A".
     */
    val displayName: String
        get() =
            if (secondaryName != null) {
                "$name - $secondaryName"
            } else {
                name
            }
}
