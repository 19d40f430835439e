/*
 * Carries a station's display fields with departures split into north and south route lists, each
 * with an optional destination header, plus four status flags passed in separately rather than
 * computed from the routes.
 */
package app.display

import app.model3.Accessibility
import app.model3.Borough
import com.mapbox.geojson.Point

data class DisplayStationWithDepartureTimes(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val location: Point, // this is Mapbox Point not Firestore GeoPoint
    val borough: Borough,
    val accessibility: Accessibility?,
    val northDestinationHeader: String?,
    val northRoutes: List<DisplayRouteWithDepartureTimes>,
    val southDestinationHeader: String?,
    val southRoutes: List<DisplayRouteWithDepartureTimes>,
    val hasDelays: Boolean,
    val hasServiceChanges: Boolean,
    val hasServiceIrregularities: Boolean,
    val hasMtaAlerts: Boolean,
)
