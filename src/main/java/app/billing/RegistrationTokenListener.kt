/*
 * Handles the result of an FCM registration token request for one stop of a trip. On failure it
 * shows a toast and logs a warning. On success it starts two coroutines in the view model's scope:
 * one hands the stop to StopRefreshContinuation with a NotificationRepository, and the other calls
 * sendNotification with the token.
 */
package app.billing

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.display.DisplayTrip
import app.flow.StopRefreshContinuation
import app.settings.NotificationRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class RegistrationTokenListener : OnCompleteListener<String> {
    val context: Context
    val viewModel: TransitViewModel
    val stationInfo: DisplayTrip
    val routeId: String
    val stopIndex: Int
    val stopId: String

    constructor(
        context: Context,
        viewModel: TransitViewModel,
        stationInfo: DisplayTrip,
        routeId: String,
        stopIndex: Int,
        stopId: String
    ) : super() {
        this.context = context
        this.viewModel = viewModel
        this.stationInfo = stationInfo
        this.routeId = routeId
        this.stopIndex = stopIndex
        this.stopId = stopId
    }

    /**
     * The early return means task.result is never read on a failed task, where Task.getResult
     * throws.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Toast.makeText(context, "Error: Fetching FCM registration token failed", Toast.LENGTH_SHORT).show()
            Log.w("ContentValues", "Fetching FCM registration token failed", task.exception)
            return
        }

        val registration = task.result

        val notifStore = NotificationRepository(context)

        // Both coroutines are tied to viewModelScope and are cancelled when the view model is
        // cleared, and neither waits for the other; routeId goes only to the continuation and
        // stopId only to sendNotification.
        viewModel.viewModelScope.launch(block = StopRefreshContinuation(notifStore, stationInfo, routeId, stopIndex))
        viewModel.viewModelScope.launch { sendNotification(stationInfo, stopId, stopIndex, registration, viewModel, context, notifStore) }
    }
}
