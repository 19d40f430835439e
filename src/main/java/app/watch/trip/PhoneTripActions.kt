/*
 * Carries out trip requests from the watch against phone storage and a backend, identifying the
 * device by its push token. Setting an alert or starting a tracker checks premium access from
 * WatchSyncStore first, then gets the token, writes the request locally, sends it, and asks for
 * notification permission; if sending throws IOException or P7.p_2, the local write is undone.
 * Cancelling and stopping send the delete first and clear local state only afterwards. Results are
 * returned as WatchActionResult, where a default instance means success and failures carry ok =
 * false plus a message shown to the user.
 */
package app.watch.trip

import android.content.Context
import android.util.Log
import app.model2.AppContainer
import app.model2.Notification
import app.model2.NotificationCreateRequest
import app.model2.TripTracker
import app.model2.TripTrackerCreateRequest
import app.settings.NotificationRepository
import app.settings.TripTrackerRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.goodservice.theweekendest.TheWeekendestApplication
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

// Arrival-alert and Trip Tracker actions: each stores the request locally, then registers it with the backend.

internal object PhoneTripActions {

    /**
     * The cast assumes the app's Application class is TheWeekendestApplication; any other class
     * makes this throw ClassCastException.
     */
    private fun Context.appGraph(): AppContainer =
        (applicationContext as TheWeekendestApplication).container

    // Push token of this device, or null when it can't be obtained.
    private suspend fun fetchNotificationToken(): String? =
        withContext(Dispatchers.IO) {
            // Tasks.await blocks the calling thread until the token task completes and must not
            // run on the main thread, hence Dispatchers.IO. runCatching turns any failure into
            // null, so callers handle one "can't reach" case.
            runCatching { Tasks.await(FirebaseMessaging.getInstance().token) }.getOrNull()
        }

    // Clears the locally stored arrival alert.
    private suspend fun clearAlert(repository: NotificationRepository) {
        // Nulls the same five fields that setAlert writes, so no partly stored alert survives a
        // rollback or cancel.
        repository.setStopId(null)
        repository.setTripId(null)
        repository.setRouteId(null)
        repository.setEtaToNotify(null)
        repository.setTimestamp(null)
    }

    /**
     * The premium and token checks run before any local write, so a refused request leaves any
     * previously stored alert untouched. A successful write replaces whatever alert was stored
     * before.
     */
    suspend fun setAlert(context: Context, req: ArrivalNotificationRequest): WatchActionResult {
        // Only available with Subway Now+ on the phone.
        val streamerActive = WatchSyncStore(context).hasPremiumAccess.first()
        if (!streamerActive) {
            return WatchActionResult(ok = false, message = "Arrival alerts need Subway Now+ on your phone.")
        }

        val token = fetchNotificationToken()
            ?: return WatchActionResult(
                ok = false,
                message = "Couldn't reach your phone's notifications.",
            )

        val repository = NotificationRepository(context)
        // Persist the alert locally first, then register it with the backend.
        repository.setStopId(req.stopId)
        repository.setTripId(req.tripId)
        repository.setRouteId(req.routeId)
        repository.setEtaToNotify(req.etaToNotify)
        // The stored timestamp is the phone's clock when the alert is set; the request supplies no
        // time.
        repository.setTimestamp(Clock.System.now())

        // Arguments are positional: routeId, tripId, stopId, etaToNotify, then the token. Their
        // order must match the Notification constructor.
        val notification = Notification(
            req.routeId,
            req.tripId,
            req.stopId,
            req.etaToNotify,
            token,
        )

        return try {
            context.appGraph().notificationsRepository.setNotification(
                NotificationCreateRequest(notification = notification),
            )
            // The permission request runs only after the backend accepted the alert.
            NotificationSetup.ensureNotificationPermission(context)
            WatchActionResult()
        } catch (e: IOException) {
            Log.e("PhoneTripActions", "Error sending Notification request", e)
            // Roll the local state back so a failed registration doesn't leave an alert armed.
            clearAlert(repository)
            WatchActionResult(
                ok = false,
                message = "Couldn't set the alert. Try again in a moment.",
            )
        } catch (e: P7.p_2) {
            Log.e("PhoneTripActions", "Error sending Notification request", e)
            clearAlert(repository)
            WatchActionResult(
                ok = false,
                message = "Couldn't set the alert. Try again in a moment.",
            )
        }
    }

    /**
     * There is no premium check here. The backend delete happens before local clearing, so if it
     * fails, the phone still holds the alert as set.
     */
    suspend fun cancelAlert(context: Context): WatchActionResult {
        val token = fetchNotificationToken()
            ?: return WatchActionResult(
                ok = false,
                message = "Couldn't reach your phone's notifications.",
            )

        return try {
            // The delete request carries only the token, with no trip or stop ids.
            context.appGraph().notificationsRepository.deleteNotification(token = token)
            clearAlert(NotificationRepository(context))
            WatchActionResult()
        } catch (e: IOException) {
            Log.e("PhoneTripActions", "Error sending Notification delete request", e)
            WatchActionResult(
                ok = false,
                message = "Couldn't cancel the alert. Try again in a moment.",
            )
        } catch (e: P7.p_2) {
            Log.e("PhoneTripActions", "Error sending Notification delete request", e)
            WatchActionResult(
                ok = false,
                message = "Couldn't cancel the alert. Try again in a moment.",
            )
        }
    }

    suspend fun startTripTracker(context: Context, req: StartTripTrackerRequest): WatchActionResult {
        // Only available with Subway Now+ on the phone.
        val streamerActive = WatchSyncStore(context).hasPremiumAccess.first()
        if (!streamerActive) {
            return WatchActionResult(ok = false, message = "Trip Tracker needs Subway Now+ on your phone.")
        }

        val token = fetchNotificationToken()
            ?: return WatchActionResult(
                ok = false,
                message = "Couldn't reach your phone's notifications.",
            )

        val repository = TripTrackerRepository(context)
        // The trip is saved locally before the network call, in the same way as setAlert, and is
        // cleared again in the catch branches.
        repository.saveTrackedTrip(
            tripId = req.tripId,
            routeId = req.routeId,
            endStopId = req.endStopId,
            startStopId = req.startStopId,
            journeyStopsCount = req.journeyStopsCount,
            trackedStopsCount = req.trackedStopsCount,
            startedAt = Clock.System.now(),
        )

        return try {
            // The backend gets requestEndStopId and requestStartStopId, while the local copy
            // above stores endStopId and startStopId.
            val tripTracker = TripTracker(
                req.routeId,
                req.tripId,
                token,
                req.requestEndStopId,
                req.requestStartStopId,
            )
            // The permission request below runs only when this call returns without throwing.
            context.appGraph().tripTrackersRepository.setTripTracker(
                TripTrackerCreateRequest(tripTracker = tripTracker),
            )
            NotificationSetup.ensureNotificationPermission(context)
            WatchActionResult()
        } catch (e: IOException) {
            Log.e("PhoneTripActions", "Error sending Trip Tracker request", e)
            // Undoes saveTrackedTrip so that no tracked trip remains when the backend never
            // registered it.
            repository.clearTrackedTrip()
            WatchActionResult(
                ok = false,
                message = "Couldn't start tracking. Try again in a moment.",
            )
        } catch (e: P7.p_2) {
            Log.e("PhoneTripActions", "Error sending Trip Tracker request", e)
            repository.clearTrackedTrip()
            WatchActionResult(
                ok = false,
                message = "Couldn't start tracking. Try again in a moment.",
            )
        }
    }

    suspend fun stopTripTracker(context: Context, req: StopTripTrackerRequest): WatchActionResult {
        val repository = TripTrackerRepository(context)
        // Only the stored trip id is compared. For example, stored "A" and requested "B" returns
        // success with no network call and no local change.
        val storedTripId = repository.tripIdFlow.first()
        // Only stop tracking when the request names the trip being tracked; a mismatch is reported as success.
        if (storedTripId != req.tripId) {
            return WatchActionResult()
        }

        // The token is fetched only after the trip matches, so a mismatched request returns
        // without any network call.
        val token = fetchNotificationToken()
            ?: return WatchActionResult(
                ok = false,
                message = "Couldn't reach your phone's notifications.",
            )

        return try {
            context.appGraph().tripTrackersRepository.deleteTripTracker(token = token)
            // Local state is cleared only after the backend delete returns.
            repository.clearTrackedTrip()
            WatchActionResult()
        } catch (e: IOException) {
            // The tracked trip stays stored here, so a later retry with the same trip id still
            // passes the match check above.
            Log.e("PhoneTripActions", "Error sending Trip Tracker delete request", e)
            WatchActionResult(
                ok = false,
                message = "Couldn't stop tracking. Try again in a moment.",
            )
        } catch (e: P7.p_2) {
            Log.e("PhoneTripActions", "Error sending Trip Tracker delete request", e)
            // A rejected delete still clears the local state — the user asked to stop tracking.
            repository.clearTrackedTrip()
            WatchActionResult()
        }
    }
}
