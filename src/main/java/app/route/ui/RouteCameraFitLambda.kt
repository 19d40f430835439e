/*
 * Fits the map camera to a whole route. It takes the first route id from label, fetches that
 * route's shape from the view model, flattens the coordinates of every line string into one list
 * and asks Mapbox for a top-down camera that frames them. The result is pushed into a
 * MapViewportState, which moves the composed map there.
 */
package app.route.ui

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlinx.coroutines.CoroutineScope
import app.billing.TransitViewModel

class RouteCameraFitLambda(
    private val label: List<String>,
    private val routeParser: TransitViewModel,
    private val cameraController: MapViewportState,
    private val bottomPadding: Float
) : suspend (CoroutineScope, MapView) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, mapView: MapView) {
        // label must hold at least one id; first() throws NoSuchElementException on an empty list.
        val routeId = label.first()
        val routeShape = routeParser.getRouteShape(routeId)
        val mapboxMap: MapboxMap = mapView.mapboxMap
        val allPoints = routeShape.lineStrings().flatMap { it.coordinates() }
        // EdgeInsets takes top, left, bottom, right, so bottomPadding 320f gives insets of 50, 50,
        // 320, 50.
        val insets = EdgeInsets(50.0, 50.0, bottomPadding.toDouble(), 50.0)
        val cameraOptions = CameraOptions.Builder()
            .padding(insets)
            .pitch(0.0)
            .build()
        // pitch 0.0 makes the fitted camera look straight down; the call suspends until Mapbox
        // returns the camera that frames allPoints within the insets.
        val fittedCamera = mapboxMap.awaitCameraForCoordinates(allPoints, cameraOptions)
        cameraController.setCameraOptions(fittedCamera)
    }
}
