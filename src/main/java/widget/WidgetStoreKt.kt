/*
 * Exposes the widget preference stores on Context. It also builds per-widget preference keys by
 * appending the widget index to a fixed name, so each placed widget's entries stay apart. For
 * example, stationKey(7) passes "station_7" to v1_2.u.
 */
package widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.internal.measurement.v1_2

internal val Context.dataStore: DataStore<Preferences> by WidgetRepository.dataStoreDelegate

internal val Context.locationDataStore by WidgetRepository.locationDataStoreDelegate

fun directionKey(index: Int): Preferences.Key<String> = v1_2.u("direction_$index")

fun routeKey(index: Int): Preferences.Key<String> = v1_2.u("route_$index")

/**
 * Snapshot keys use names separate from the route and station keys, so both entries can exist for
 * the same index.
 */
fun routeSnapshotKey(index: Int): Preferences.Key<String> = v1_2.u("route_snapshot_$index")

fun sortingKey(index: Int): Preferences.Key<String> = v1_2.u("sorting_$index")

fun stationKey(index: Int): Preferences.Key<String> = v1_2.u("station_$index")

fun stationSnapshotKey(index: Int): Preferences.Key<String> = v1_2.u("station_snapshot_$index")
