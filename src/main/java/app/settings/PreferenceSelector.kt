/*
 * Turns each value from an upstream flow into one typed value and forwards it to delegate; that
 * value is either a Preferences snapshot or a list of product ids. caseIndex is fixed at
 * construction and picks the mapping for every emission, so one class serves many flows. Missing
 * or empty strings become null, missing string sets become an empty set, and missing flags become
 * false.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.watch.trip.WatchSyncStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class PreferenceSelector(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Called once per upstream element. Each branch casts with as, so a value of the wrong type
     * for caseIndex, such as a List reaching case 0, throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {

                val preferences = value as Preferences
                // The four ids go through readNonEmptyString, so a stored empty string becomes
                // null. The timestamp maps a stored 0 to null rather than the epoch instant, and
                // turns any other value from milliseconds into an Instant.
                delegate.emit(
                    TrackedTripSettings(
                        id = TripTrackerRepository.readNonEmptyString(
                            preferences,
                            TripTrackerRepository.tripIdKey
                        ),
                        routeId = TripTrackerRepository.readNonEmptyString(
                            preferences,
                            TripTrackerRepository.tripRouteIdKey
                        ),
                        endStopId = TripTrackerRepository.readNonEmptyString(
                            preferences,
                            TripTrackerRepository.tripEndStopIdKey
                        ),
                        startStopId = TripTrackerRepository.readNonEmptyString(
                            preferences,
                            TripTrackerRepository.tripStartStopIdKey
                        ),
                        timestamp = preferences.get(TripTrackerRepository.tripTimestampKey)
                            ?.takeIf { it != 0L }
                            ?.let { Instant.fromEpochMilliseconds(it) }
                    )
                )
            }

            // Cases 1 to 4 each read a single string key with the same empty-to-null rule.
            1 -> {

                delegate.emit(
                    (value as Preferences).get(TripTrackerRepository.tripIdKey)?.takeIf { it.isNotEmpty() }
                )
            }

            2 -> {

                delegate.emit(
                    (value as Preferences).get(TripTrackerRepository.tripRouteIdKey)?.takeIf { it.isNotEmpty() }
                )
            }

            3 -> {

                delegate.emit(
                    (value as Preferences).get(TripTrackerRepository.tripEndStopIdKey)?.takeIf { it.isNotEmpty() }
                )
            }

            4 -> {

                delegate.emit(
                    (value as Preferences).get(TripTrackerRepository.tripCurrentStopIdKey)?.takeIf { it.isNotEmpty() }
                )
            }

            // Cases 5 to 8 read string sets; an absent key emits an empty set, so collectors never
            // receive null.
            5 -> {

                delegate.emit((value as Preferences).get(VersionStore.presentedVersionsKey) ?: emptySet<String>())
            }

            6 -> {

                delegate.emit((value as Preferences).get(WrappedStats.stationViewsKey) ?: emptySet<String>())
            }

            7 -> {

                delegate.emit((value as Preferences).get(WrappedStats.tripTrackerViewsKey) ?: emptySet<String>())
            }

            8 -> {

                delegate.emit((value as Preferences).get(WrappedStats.appLaunchesKey) ?: emptySet<String>())
            }

            9 -> {

                // True only when the list holds an element equal to this exact id.
                delegate.emit((value as List<*>).contains("subwaynowapp.plus"))
            }

            10 -> {

                // Emits true whether or not either product is in the list
                delegate.emit(
                    value.let { it as List<*> }.let {
                        if (!it.contains("subwaynowapp.plus")) {

                            it.contains("subwaynowapp.plus.lifetime")
                        } else {

                            1

                        }
                    } != 0
                )
            }

            11 -> {

                // Cases 11 and 12, and every index outside 0 to 12 including negatives, read
                // WatchSyncStore flags and emit false when a flag was never written.
                delegate.emit((value as Preferences).get(WatchSyncStore.hasPremiumAccessKey) ?: false)
            }

            12 -> {

                delegate.emit((value as Preferences).get(WatchSyncStore.notificationPermissionDeniedKey) ?: false)
            }

            else -> {

                delegate.emit((value as Preferences).get(WatchSyncStore.notificationPermissionRequestedKey) ?: false)
            }
        }
    }
}
