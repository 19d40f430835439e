package app.model2

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.billing.purchase
import app.billing.refresh
import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import app.settings.NotificationsService
import app.settings.TripTrackerRepository
import java.io.IOException

/**
 * Trip trackers on the server: the server follows a trip and pushes its progress to a device.
 */
class TripTrackerService(val api: ServiceApi) {
    suspend fun setTripTracker(request: TripTrackerCreateRequest): TripTrackerCreateResponse =
        api.createTripTracker(request)

    suspend fun deleteTripTracker(token: String) = api.deleteTripTracker(token)

    /**
     * Tracks [trip] for the device [token], from [boardingStation] to [destination] when given.
     * The trip and its stop counts are kept on the phone as the tracked trip before the request
     * (the server takes only the trip and its ends); once the server has the tracker, the ongoing
     * notice shows until the server's updates arrive. A failed request forgets the tracked trip
     * again and says so.
     */
    suspend fun createTripTracker(
        context: Context,
        token: String,
        trip: DetailedDisplayTrip,
        destination: DisplayStation?,
        boardingStation: DisplayStation?,
        stopsToDestination: Int?,
        stopsRemaining: Int?,
    ) {
        val trackedTrips = TripTrackerRepository(context)
        purchase(trackedTrips, trip, destination, boardingStation, stopsToDestination, stopsRemaining)
        try {
            setTripTracker(TripTrackerCreateRequest(TripTracker(trip.route.id, trip.id, token, destination?.id, boardingStation?.id)))
            NotificationsService(context).showTripNotification(trip, destination, stopsRemaining)
        } catch (e: IOException) {
            failed(context, trackedTrips, e)
        } catch (e: P7.p_2) {
            failed(context, trackedTrips, e)
        }
    }

    private suspend fun failed(context: Context, trackedTrips: TripTrackerRepository, e: Exception) {
        Log.e("ContentValues", "Error sending Trip Tracker request", e)
        refresh(trackedTrips)
        Toast.makeText(context, "Error: Unable to start trip tracking", Toast.LENGTH_SHORT).show()
    }
}
