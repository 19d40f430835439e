package app.settings

import android.content.Context
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.map.PreferenceFlow
import com.mapbox.geojson.Point

/**
 * mapStoreName is a compile-time constant, so the delegate below still gets "map" even though it
 * is declared later.
 */
class MapPrefs(private val context: Context) {

    companion object {

        /**
         * Default map center used when no saved preferences exist:
         *  73.98119° W, 40.75855° N (New York City)
         */
        val defaultCenter: Point = Point.fromLngLat(-73.98119, 40.75855)

        // Preference keys
        internal val centerLatitudeKey = doublePreferencesKey("map_center_latitude")
        internal val centerLongitudeKey = doublePreferencesKey("map_center_longitude")

        /**
         * Declared once in the companion, so every MapPrefs shares one DataStore for this file,
         * which DataStore requires.
         */
        // DataStoreProvider reads the store through the same delegate.
        internal val dataStoreDelegate = preferencesDataStore(name = mapStoreName)
        private val Context.dataStore by dataStoreDelegate

        /**
         * Preferences file name for map settings.
         */
        internal const val mapStoreName = "map"
    }

    /**
     * Saved latitude (WGS-84) of the map center. Returns `null` if not set.
     */
    val latitudeFlow = PreferenceFlow(context.dataStore.data, 5)

    /**
     * Saved longitude (WGS-84) of the map center. Returns `null` if not set.
     */
    val longitudeFlow = PreferenceFlow(context.dataStore.data, 6)
}
