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
 * The camera move depends on the previous mode in isRouteSelected, which is overwritten with
 * pendingScrollStation only at the very end.
 */
internal suspend fun CameraUpdateEffect(
    pendingScrollStation: StopKind?,
    selectedStationStableIds: List<String>,
    dispatcher: TransitViewModel,
    mapboxMap: MapViewportState,
    mapController: MapState,
    fitBounds: AlertsRefreshAction,
    bottomPadding: Float,
    isRouteSelected: MutableState<StopKind?>,
    hasRouteSelection: MutableState<Boolean>,
    userLatitude: State<Double?>,
    userLongitude: State<Double?>
) {
    when (pendingScrollStation) {
        StopKind.STATION -> {
            // An empty list throws NoSuchElementException. Only the first id is used.
            val stableId = selectedStationStableIds.first()
            // An unknown id returns early, leaving the camera, interaction state and
            // isRouteSelected unchanged.
            val station = dispatcher.getStopsById()[stableId] ?: return
            // The bottom inset of bottomPadding centres the station in the area above it. The
            // other sides stay at 10.
            mapboxMap.setCameraOptions(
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

            mapController.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = false
                q = false
                d = false
                m = true
            }.a()
        }
        // Priority: coming from STATION only zooms out, then route fit, then user location, then
        // the default centre.
        null -> {
            val newJerseyBounds = cameraBounds
            // This still holds the previous mode because it is assigned after the when.
            if (isRouteSelected.value == StopKind.STATION) {
                // No centre is set, so the camera stays on the last station and only the zoom
                // changes.
                mapboxMap.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .zoom(14.0)
                        .build()
                )
            } else if (hasRouteSelection.value) {
                fitBounds()
            } else if (userLatitude.value != null && userLongitude.value != null) {
                // Point.fromLngLat takes longitude first.
                val userPoint = Point.fromLngLat(userLongitude.value!!, userLatitude.value!!)
                mapboxMap.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .center(userPoint)
                        .zoom(14.0)
                        .padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
                        .build()
                )
            } else {
                mapboxMap.setCameraOptions(
                    CameraOptions
                        .Builder()
                        .center(MapPrefs.defaultCenter)
                        .zoom(14.0)
                        .padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
                        .build()
                )
            }
            mapController.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = true
                q = true
                d = false
                m = true
            }.a()
        }
        else -> {
            mapController.gesturesSettings = G5.a_2().apply {
                a = false
                e = false
                c = true
                q = true
                d = false
                m = true
            }.a()
        }
    }

    val newJerseyBounds = cameraBounds
    // This must stay last, because the null branch compares against the old value.
    isRouteSelected.value = pendingScrollStation
}
