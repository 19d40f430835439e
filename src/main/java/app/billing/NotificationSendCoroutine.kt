/*
 * Builds a notification request for one trip at one stop and sends it through the view model's
 * notifications API as a suspend call. The route and trip ids come from the DisplayTrip, while the
 * ETA, stop id and device token come from the caller. If the call throws IOException or p_2, it
 * logs the error, shows a short toast and clears the stop, trip, route, ETA and timestamp in the
 * NotificationRepository that was passed in.
 */
package app.billing

import P7.p_2
import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.display.DisplayTrip
import app.model2.Notification
import app.model2.NotificationCreateRequest
import app.settings.NotificationRepository
import java.io.IOException

suspend fun sendNotification(tripToNotify: DisplayTrip,
                                     stopId: String,
                                     etaToConfirm: Int,
                                     deviceToken: String?,
                                     transitViewModel: TransitViewModel,
                                     context: Context,
                                     notificationRepository: NotificationRepository) {
    val routeId = tripToNotify.route.id
    val tripId = tripToNotify.id

    // deviceToken must be non-null: the !! throws NullPointerException before any request is built
    // or sent.
    val notification = Notification(
        etaToNotify = etaToConfirm,
        routeId = routeId,
        tripId = tripId,
        stopId = stopId,
        deviceToken = deviceToken!!
    )

    val notificationPayload = NotificationCreateRequest(notification)

    try {
        // Only IOException and p_2 are caught, so any other exception, including coroutine
        // cancellation, reaches the caller without the cleanup below.
        transitViewModel.notificationsRepository.api.createNotification(notificationPayload)

    } catch (e: IOException) {
        Log.e(ContentValues.TAG, "Error sending Notification request", e)
        Toast.makeText(context, "Error: Could not send Notification request", Toast.LENGTH_SHORT).show()
        // After a failed send, all five stored notification fields are set to null.
        notificationRepository.setStopId(null);
        notificationRepository.setTripId(null);
        notificationRepository.setRouteId(null);
        notificationRepository.setEtaToNotify(null);
        notificationRepository.setTimestamp(null);

    } catch (e: p_2) {
        Log.e(ContentValues.TAG, "Error sending Notification request", e)
        Toast.makeText(context, "Error: Could not send Notification request", Toast.LENGTH_SHORT).show()
        notificationRepository.setStopId(null);
        notificationRepository.setTripId(null);
        notificationRepository.setRouteId(null);
        notificationRepository.setEtaToNotify(null);
        notificationRepository.setTimestamp(null);
    }
}
