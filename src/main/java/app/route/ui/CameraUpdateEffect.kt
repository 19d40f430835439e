/*
 * Moves the map camera and sets gesture settings for the current focus kind. A station focus
 * centres on that station at zoom 15. A cleared focus picks the first case that applies: zoom out
 * after a station view, recenter on the device, centre on the user's location, or use the default
 * centre. previousFocusType is both read and written here, so the same MutableState must be passed
 * on every call.
 */
package app.route.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing.TransitViewModel
import app.settings.MapPrefs
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/**
 * The camera move depends on the previous mode in previousFocusType, which is overwritten with
 * focusType only at the very end.
 */
internal suspend fun CameraUpdateEffect(
    focusType: StopKind?,
    focusIds: List<String>,
    viewModel: TransitViewModel,
    viewportState: MapViewportState,
    mapState: MapState,
    recenter: AlertsRefreshAction,
    bottomPadding: Float,
    previousFocusType: MutableState<StopKind?>,
    centredOnDevice: MutableState<Boolean>,
    userLatitude: State<Double?>,
    userLongitude: State<Double?>
) {
    when (focusType) {
        StopKind.STATION -> {
            // focusIds must not be empty, since first() throws on an empty list; any ids after the
            // first are ignored.
            val stationId = focusIds.first()
            // An unknown id returns early, leaving the camera, interaction state and
            // previousFocusType unchanged.
            val station = viewModel.getStopsById()[stationId] ?: return
            // Only the bottom inset comes from bottomPadding, which keeps the station in the map
            // area above the sheet; the other three sides are fixed at 10.
            viewportState.setCameraOptions(
                CameraOptions.Builder()
                    .center(station.location)
                    .zoom(15.0)
                    .padding(
                        EdgeInsets(
                            10.0,
                            10.0,
                            bottomPadding.toDouble(),
                            10.0
                        )
                    )
                    .build()
            )

            mapState.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = false
                q = false
                d = false
                m = true
            }.a()
        }
        null -> {
            // Leaving a station view sets only the zoom and no centre, so the camera zooms out
            // from where it already is.
            if (previousFocusType.value == StopKind.STATION) {
                viewportState.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .zoom(14.0)
                        .build()
                )
            } else if (centredOnDevice.value) {
                // When the camera is already following the device, the move is left to recenter
                // rather than set here.
                recenter()
            } else if (userLatitude.value != null && userLongitude.value != null) {
                // Point.fromLngLat takes longitude first, the reverse of the order of the two
                // state parameters.
                val userPoint = Point.fromLngLat(userLongitude.value!!, userLatitude.value!!)
                viewportState.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .center(userPoint)
                        .zoom(14.0)
                        .padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
                        .build()
                )
            } else {
                // If there is no device location, the camera falls back to the fixed default
                // centre at the same zoom and padding.
                viewportState.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .center(MapPrefs.defaultCenter)
                        .zoom(14.0)
                        .padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
                        .build()
                )
            }
            // These flags differ from the station branch only in c and q.
            mapState.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = true
                q = true
                d = false
                m = true
            }.a()
        }
        else -> {
            // Other focus kinds leave the camera where it is and only apply the same flags as the
            // null branch.
            mapState.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = true
                q = true
                d = false
                m = true
            }.a()
        }
    }

    // This runs for every branch except an unknown station id, so the next call reads this mode as
    // the previous one.
    previousFocusType.value = focusType
}
