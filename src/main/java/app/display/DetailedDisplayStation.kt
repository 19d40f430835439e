/*
 * An immutable snapshot of everything a station detail view shows: identity, location, served
 * routes and upcoming trips split into north and south lists, each with its own header. Delays,
 * service changes and irregularities are maps of lists keyed by string. The arriving-trip fields
 * are each nullable on their own.
 */
package app.display

import app.model3.Accessibility
import app.model3.Borough
import com.mapbox.geojson.Point
import app.model3.BusTransfer
import app.model3.ConnectionTransfer
import app.model3.Delay
import app.model3.MtaAlert
import app.model3.ServiceChange
import app.model3.ServiceIrregularity
import app.time.Timestamp

/**
 * Data class equality covers all twenty-one properties, so lists and maps compare element by
 * element.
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
    val routes: List<DisplayRoute>,
    val northDestinationHeader: String,
    val northUpcomingTrips: List<DisplayTrip>,
    val southDestinationHeader: String,
    val southUpcomingTrips: List<DisplayTrip>,
    val delays: Map<String, List<Delay>>,
    val serviceChanges: Map<String, List<ServiceChange>>,
    val serviceIrregularities: Map<String, List<ServiceIrregularity>>,
    val mtaAlerts: List<MtaAlert>,
    val transfers: ArrayList<DisplayStationWithDepartureTimes>,
    val busTransfers: List<BusTransfer>,
    val externalConnections: List<ConnectionTransfer>
)
