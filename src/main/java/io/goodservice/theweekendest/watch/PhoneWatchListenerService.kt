package io.goodservice.theweekendest.watch

import app.route.ui.WatchSyncTask
import app.watch.trip.ArrivalNotificationRequest
import app.watch.trip.NotificationSetup
import app.watch.trip.PhoneTripActions
import app.watch.trip.StartTripTrackerRequest
import app.watch.trip.StopTripTrackerRequest
import app.watch.trip.WatchActionResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The phone side of the watch companion, started by Google Play services when the watch sends
 * something. The watch's requests (set or cancel an arrival alert, start or stop the Trip
 * Tracker) are carried out by PhoneTripActions and answered with the WatchActionResult JSON; the
 * starred stations it sends are saved. Creating the service starts the phone-state publisher, so
 * the watch gets each new state as the "/phone-state" data item.
 */
class PhoneWatchListenerService : WearableListenerService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        NotificationSetup.initialize(this)
    }

    override fun onRequest(nodeId: String, path: String, data: ByteArray): Task<ByteArray>? {
        val body = data.decodeToString()
        val action: suspend () -> WatchActionResult = when (path) {
            SET_ARRIVAL_ALERT_PATH -> {
                { PhoneTripActions.setAlert(this, json.decodeFromString(ArrivalNotificationRequest.serializer(), body)) }
            }
            CANCEL_ARRIVAL_ALERT_PATH -> {
                { PhoneTripActions.cancelAlert(this) }
            }
            START_TRIP_TRACKER_PATH -> {
                { PhoneTripActions.startTripTracker(this, json.decodeFromString(StartTripTrackerRequest.serializer(), body)) }
            }
            STOP_TRIP_TRACKER_PATH -> {
                { PhoneTripActions.stopTripTracker(this, json.decodeFromString(StopTripTrackerRequest.serializer(), body)) }
            }
            else -> return super.onRequest(nodeId, path, data)
        }
        // The answer is sent when the action ends; a request that can't be read fails the task.
        val answer = TaskCompletionSource<ByteArray>()
        scope.launch {
            try {
                answer.setResult(json.encodeToString(WatchActionResult.serializer(), action()).encodeToByteArray())
            } catch (e: Exception) {
                answer.setException(e)
            }
        }
        return answer.task
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        if (messageEvent.path != STARRED_STATIONS_PATH) return
        val stations = json.decodeFromString(ListSerializer(String.serializer()), messageEvent.data.decodeToString())
        // Saved through the settings store, whose flow the publisher sends back to the watch.
        scope.launch { WatchSyncTask(this@PhoneWatchListenerService, stations.toSet(), 4).invoke(null) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val SET_ARRIVAL_ALERT_PATH = "/set-arrival-alert"
        const val CANCEL_ARRIVAL_ALERT_PATH = "/cancel-arrival-alert"
        const val START_TRIP_TRACKER_PATH = "/start-trip-tracker"
        const val STOP_TRIP_TRACKER_PATH = "/stop-trip-tracker"
        const val STARRED_STATIONS_PATH = "/starred-stations"

        /** Fields the phone doesn't know are skipped, so a newer watch can still be answered. */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
