package app.billing

import android.util.Log
import app.settings.TripTrackerRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Stops trip tracking for the device [token]: the server deletes the device's trip tracker, then
 * the tracked trip kept on the phone is forgotten. This is the body of the compiled suspend lambda
 * TaskContinuation kind 10 (that merged class does not build). A failed connection keeps the
 * tracked trip; an error status from the server forgets it as a delete would.
 */
class TripTrackerDeleteTask(
    private val viewModel: TransitViewModel,
    private val token: String,
    private val trackedTrips: TripTrackerRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.tripTrackersRepository.deleteTripTracker(token)
            trackedTrips.clearTrackedTrip()
        } catch (e: IOException) {
            Log.e("ContentValues", "Error sending Trip Tracker delete request", e)
        } catch (e: P7.p_2) {
            Log.e("ContentValues", "Error sending Trip Tracker delete request", e)
            trackedTrips.clearTrackedTrip()
        }
    }
}
