/*
 * Adapts upstream flow values for a downstream collector: each emit call switches on the fixed
 * mode integer, casts the incoming value to the type that mode expects, and then either forwards a
 * derived value to the delegate or drops it. Modes 0 and 1 turn a location into a map point or a
 * bearing, mode 2 unwraps a DataStore state, modes 3 to 5 keep one kind of style-load event, and
 * modes 6 and 7 drop false or null. Modes from 8 upward read a single preferences key and emit a
 * default, or null, when that key is missing, empty or zero. The collector keeps no state beyond
 * its two constructor fields, so each value takes exactly one branch and is emitted at most once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.preferences.core.Preferences
import app.settings.AlertMode
import app.settings.ReminderAnchor
import app.settings.ReminderTimeBasis
import app.settings.MapPrefs
import app.settings.NotificationRepository
import app.settings.SettingsStore
import app.settings.ThemeMode
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleDataLoadedType
import kotlinx.coroutines.flow.FlowCollector
import o7.p_2

/**
 * Flow collector that maps or filters each value according to [mode] and passes it on to [delegate].
 */
class MapEventTransform
(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {
    // A value whose runtime type does not match the mode fails its cast with ClassCastException
    // before anything is emitted.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Altitude becomes the point's third coordinate only when the location reports
                // one, and longitude comes before latitude, as GeoJSON expects.
                value as Location
                val point =
                    if (value.altitude != null) {
                        Point.fromLngLat(
                            value.longitude,
                            value.latitude,
                            value.altitude!!,
                        ) ?: Point.fromLngLat(value.longitude, value.latitude)
                    } else {
                        Point.fromLngLat(value.longitude, value.latitude)
                    }
                return delegate.emit(point)
            }
            1 -> {
                value as Location
                val bearing = value.bearing
                // Locations without a bearing are skipped instead of being emitted as null, so
                // downstream only receives real headings.
                if (bearing != null) delegate.emit(bearing)
            }
            2 -> {
                // Unwraps a DataStore state: read errors are rethrown, only loaded data is passed on
                val result =
                    when (val state = value) {
                        is ReadException<*> -> throw state.readException
                        is Data<*> -> state.value
                        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                // The unwrapped value may itself be null and is passed on as it is.
                delegate.emit(result)
            }
            // Modes 3, 4 and 5 share this shape: the event is forwarded unchanged only when its
            // type is SOURCES, STYLE or SPRITE respectively, so each instance listens for a single
            // load stage.
            3 -> if ((value as StyleDataLoaded).type == StyleDataLoadedType.SOURCES) return delegate.emit(value)
            4 -> if ((value as StyleDataLoaded).type == StyleDataLoadedType.STYLE) return delegate.emit(value)
            5 -> if ((value as StyleDataLoaded).type == StyleDataLoadedType.SPRITE) return delegate.emit(value)
            6 -> {
                // Only true passes and false is dropped, so downstream reacts only when the flag
                // is on.
                if (value as Boolean) return delegate.emit(value)
            }
            7 -> {
                // Nulls are dropped, and any non-null value is forwarded unchanged.
                if (value != null) return delegate.emit(value)
            }

            8 -> {
                // A missing latitude falls back to the default center, so the map still has a
                // position before one is saved; mode 9 does the same for longitude.
                return delegate.emit((value as Preferences)[MapPrefs.centerLatitudeKey] ?: MapPrefs.defaultCenter.latitude())
            }

            9 -> {
                return delegate.emit((value as Preferences)[MapPrefs.centerLongitudeKey] ?: MapPrefs.defaultCenter.longitude())
            }

            10 -> {
                // Modes 10 to 12 treat a stored empty string like a missing key, so a trip id of
                // "" is emitted as null.
                delegate.emit(
                    (value as Preferences)[NotificationRepository.tripIdKey]?.takeIf(String::isNotEmpty)
                )
            }

            11 -> {
                delegate.emit(
                    (value as Preferences)[NotificationRepository.routeIdKey]?.takeIf(String::isNotEmpty)
                )
            }

            12 -> {
                delegate.emit(
                    (value as Preferences)[NotificationRepository.stopIdKey]?.takeIf(String::isNotEmpty)
                )
            }

            13 -> {
                // A stored ETA of 0 counts as unset and is emitted as null.
                delegate.emit(
                    (value as Preferences)[NotificationRepository.etaToNotifyKey]?.takeUnless { it == 0 }
                )
            }

            14 -> {
                // A timestamp of 0L means unset and yields null, while any other millisecond count
                // is converted through p_2.fromEpochMilliseconds.
                delegate.emit(
                    (value as Preferences)[NotificationRepository.timestampKey]?.takeUnless { it == 0L }?.let { p_2.fromEpochMilliseconds(it) }
                )
            }

            15 -> {
                // The stored name is parsed with valueOf, so a string that names no ThemeMode
                // constant throws IllegalArgumentException, and a missing key gives SYSTEM; modes
                // 22, 25 and 26 parse their enums the same way.
                delegate.emit(
                    (value as Preferences)[SettingsStore.appearanceKey]?.let(ThemeMode::valueOf) ?: ThemeMode.SYSTEM
                )
            }

            16 -> {
                delegate.emit((value as Preferences)[SettingsStore.sharedTrackTrainsKey] ?: true)
            }

            17 -> {
                delegate.emit((value as Preferences)[SettingsStore.hapticFeedbackKey] ?: true)
            }

            18 -> {
                delegate.emit((value as Preferences)[SettingsStore.smallTextSizeKey] ?: false)
            }

            19 -> {
                delegate.emit((value as Preferences)[SettingsStore.starredStationsKey] ?: setOf<String>())
            }

            20 -> {
                // A missing key yields -1, not 0.
                delegate.emit((value as Preferences)[SettingsStore.serverAlertVersionKey] ?: -1)
            }

            21 -> {
                delegate.emit((value as Preferences)[SettingsStore.vintageColorsKey] ?: false)
            }

            22 -> {
                delegate.emit((value as Preferences)[SettingsStore.trainTimeSortingKey]?.let(ReminderAnchor::valueOf) ?: ReminderAnchor.DEPARTURE_TIME)
            }

            23 -> {
                delegate.emit((value as Preferences)[SettingsStore.routeStatusesButtonKey] ?: false)
            }

            24 -> {
                delegate.emit((value as Preferences)[SettingsStore.accessibleStationsOnlyKey] ?: false)
            }

            25 -> {
                delegate.emit((value as Preferences)[SettingsStore.mtaAlertsKey]?.let(AlertMode::valueOf) ?: AlertMode.WITH_OTHER_ALERTS)
            }

            26 -> {
                delegate.emit((value as Preferences)[SettingsStore.etaTimeFormatKey]?.let(ReminderTimeBasis::valueOf) ?: ReminderTimeBasis.RELATIVE)
            }

            27 -> {
                delegate.emit((value as Preferences)[SettingsStore.manhattanTiltKey] ?: true)
            }

            28 -> {
                delegate.emit((value as Preferences)[SettingsStore.mapDisplayOptionsKey] ?: true)
            }

            else -> {
                // Any mode above 28 or below 0 lands here and reads the train positions key, which
                // defaults to true.
                delegate.emit((value as Preferences)[SettingsStore.trainPositionsKey] ?: true)
            }
        }
    }
}
