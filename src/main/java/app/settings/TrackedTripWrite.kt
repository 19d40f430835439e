package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

/**
 * DataStore edit that saves a tracked trip in one transaction, as TripTrackerRepository's
 * saveTrackedTrip builds it. It writes what writeTrackedTrip (SettingsWriteContinuation.kt)
 * writes: preferences cannot hold null, so a missing id, route or stop becomes "" and a missing
 * counter 0, which the readers treat as unset. The start time is kept in epoch milliseconds, as
 * PreferenceSelector reads it. The last two constructor arguments are the compiled lambda's
 * completion and kind.
 */
@Suppress("UNUSED_PARAMETER")
class SettingsWriteContinuation(
    private val tripId: String?,
    private val routeId: String?,
    private val endStopId: String?,
    private val startStopId: String?,
    private val journeyStopsCount: Int?,
    private val trackedStopsCount: Int?,
    private val startedAt: Instant?,
    completion: Any?,
    kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[TripTrackerRepository.tripIdKey] = tripId ?: ""
        preferences[TripTrackerRepository.tripRouteIdKey] = routeId ?: ""
        preferences[TripTrackerRepository.tripEndStopIdKey] = endStopId ?: ""
        preferences[TripTrackerRepository.tripStartStopIdKey] = startStopId ?: ""
        preferences[TripTrackerRepository.journeyTripIdKey] = tripId ?: ""
        preferences[TripTrackerRepository.journeyStopsCountKey] = journeyStopsCount ?: 0
        preferences[TripTrackerRepository.trackedStopsCountKey] = trackedStopsCount ?: 0
        preferences[TripTrackerRepository.tripTimestampKey] = startedAt?.toEpochMilliseconds() ?: 0L
        // A new trip has not reached any stop yet.
        preferences[TripTrackerRepository.tripCurrentStopIdKey] = ""
    }
}
