package io.goodservice.theweekendest.notification

import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.edit
import app.settings.DataStoreHolder
import app.settings.TripTrackerRepository
import app.transit.TransferLabelFormatter
import app.transit.TripTrackerPayloadData

/**
 * Shows one trip-tracker push from the server: the trip's next stop becomes the tracked trip's
 * current stop in the trip-tracker store (read through TripTrackerRepository's flows), and the
 * ongoing notice on "trip_tracker_updates" is redrawn. A payload with a completion reason ends the trip: the store is cleared and the notice
 * removed. Times in the payload are epoch seconds.
 */
suspend fun Context.updateWidgetTripTracker(payload: TripTrackerPayloadData) {
    val repository = TripTrackerRepository(this)
    // The same id as the phone-only notice of NotificationsService, so one replaces the other.
    val notificationId = payload.tripId.hashCode()
    val manager = NotificationManagerCompat.from(this)
    if (payload.tripCompleteReason != null) {
        repository.clearTrackedTrip()
        manager.cancel(notificationId)
        return
    }
    with(DataStoreHolder) { dataStore }.edit {
        it[TripTrackerRepository.tripCurrentStopIdKey] = payload.nextStopId
    }

    val minutes = ((payload.nextStopTime - System.currentTimeMillis() / 1000) / 60).coerceAtLeast(0)
    val text = if (payload.hasArrived == true) {
        "Arrived at ${payload.nextStopName}"
    } else {
        "Next stop ${payload.nextStopName} in $minutes min" +
            (payload.remainingStopsCount?.let { ", $it stops to go" } ?: "")
    }
    // One line per transfer route, with the labels the app shows for transfer trips.
    val label = TransferLabelFormatter(false)
    val transfers = (payload.transfers.north + payload.transfers.south).joinToString("\n") { transfer ->
        transfer.routeId + ": " + transfer.nextTrips.joinToString(", ") { label(it) as String }
    }
    val notification = NotificationCompat.Builder(this, "trip_tracker_updates")
        .setSmallIcon(android.R.drawable.ic_dialog_map)
        .setColor(Color.parseColor(payload.routeColor))
        .setContentTitle("${payload.routeId} to ${payload.endStopName ?: payload.destinationName}")
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(if (transfers.isEmpty()) text else "$text\n$transfers"))
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .build()
    manager.notify(notificationId, notification)
}
