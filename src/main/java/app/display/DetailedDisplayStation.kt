package app.display

import app.model3.Accessibility
import app.model3.Borough
import com.mapbox.geojson.Point
import app.model3.BusTransfer
import app.model3.ConnectionTransfer
import app.model3.MtaAlert
import app.time.Timestamp
import app.transit.RouteTransfer

/**
 * As a data class, equals and hashCode cover every field; mutating transfers after hashing changes
 * the hash code. The arriving-trip fields and accessibility may each be null.
 */
data class DetailedDisplayStation(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val arrivingTripRouteId: String?,
    val arrivingTripId: String?,
    val arrivingTripTime: Timestamp?,
    val location: Point,
    val borough: Borough,
    val accessibility: Accessibility?,
    val routes: List<DisplayRouteWithDepartureTimes>,
    val northDestinationHeader: String,
    val northUpcomingTrips: List<DisplayRouteWithDepartureTimes>,
    val southDestinationHeader: String,
    val southUpcomingTrips: List<DisplayRouteWithDepartureTimes>,
    val delays: Map<String, Any>,
    val serviceChanges: Map<String, Any>,
    val serviceIrregularities: Map<String, Any>,
    val mtaAlerts: List<MtaAlert>,
    val transfers: ArrayList<RouteTransfer>,
    val busTransfers: List<BusTransfer>,
    val externalConnections: List<ConnectionTransfer>
)
