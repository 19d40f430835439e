package app.settings

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import kotlinx.datetime.Clock

/**
 * Trip notifications run on the phone alone: the trip becomes the tracked trip and an ongoing
 * notice on the "trip_tracker_updates" channel names its route, destination and stops left. A
 * trip tracked by the server shows the same notice until the server's first update replaces it.
 */
class NotificationsService(private val context: Context) {
    suspend fun startTripNotification(
        trip: DetailedDisplayTrip,
        destination: DisplayStation?,
        boardingStation: DisplayStation?,
        stopsToDestination: Int?,
        stopsRemaining: Int?,
    ) {
        TripTrackerRepository(context).saveTrackedTrip(
            trip.id, trip.route.id, destination?.id, boardingStation?.id, stopsToDestination, stopsRemaining,
            Clock.System.now(),
        )
        showTripNotification(trip, destination, stopsRemaining)
    }

    /** Posts the ongoing notice of [trip]; the server's trip-tracker updates reuse its id. */
    fun showTripNotification(trip: DetailedDisplayTrip, destination: DisplayStation?, stopsRemaining: Int?) {
        val notification = NotificationCompat.Builder(context, "trip_tracker_updates")
            .setSmallIcon(android.R.drawable.ic_dialog_map)
            .setContentTitle("${trip.route.name} to ${destination?.name ?: trip.destinationName}")
            .setContentText(if (stopsRemaining != null) "$stopsRemaining stops to go" else "Tracking your trip")
            .setOngoing(true)
            .build()
        // One notice per trip: starting the same trip again replaces it.
        NotificationManagerCompat.from(context).notify(trip.id.hashCode(), notification)
    }
}
