package edits

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.TripTrackerRepository

/**
 * DataStore edit that forgets the tracked trip: its id, route, stops and start time. The journey
 * counters stay; they are only read for a matching journey trip id. The constructor keeps the
 * compiled lambda's arity and kind arguments.
 */
@Suppress("UNUSED_PARAMETER")
class ClearTrackedTripEdit(arity: Int, completion: Any?, kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(TripTrackerRepository.tripIdKey)
        preferences.remove(TripTrackerRepository.tripRouteIdKey)
        preferences.remove(TripTrackerRepository.tripEndStopIdKey)
        preferences.remove(TripTrackerRepository.tripStartStopIdKey)
        preferences.remove(TripTrackerRepository.tripCurrentStopIdKey)
        preferences.remove(TripTrackerRepository.tripTimestampKey)
    }
}
