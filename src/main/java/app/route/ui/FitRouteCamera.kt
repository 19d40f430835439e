package app.route.ui

import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.dsl.cameraOptions
import app.billing.TransitViewModel
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the camera so that the line between the first two stops of [stopPair] fits the map,
 * leaving [edgePadding] free at the bottom.
 */
fun fitRouteCamera(
    stopPair: List<String>,
    repository: TransitViewModel,
    cameraManager: MapViewportState,
    edgePadding: Float
): suspend CoroutineScope.(MapView) -> Unit = { mapView ->
    val origin = stopPair.first()
    val destination = stopPair[1]
    repository.getTripLineString(origin, destination)?.let { line ->
        val nextCameraPosition = mapView.getMapboxMap().awaitCameraForCoordinates(
            line.coordinates(),
            cameraOptions {
                pitch(0.0)
                // EdgeInsets takes top, left, bottom, right. With edgePadding 300f, the route fits
                // inside 50.0 on three sides and 300.0 at the bottom.
                padding(EdgeInsets(50.0, 50.0, edgePadding.toDouble(), 50.0))
            }
        )
        // This runs only when a trip line exists. A null line string leaves the camera where it
        // is.
        cameraManager.setCameraOptions(nextCameraPosition)
    }
}
