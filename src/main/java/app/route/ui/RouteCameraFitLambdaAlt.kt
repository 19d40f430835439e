/*
 * Performs the same route fit as RouteCameraFitLambda and differs only in the last step: the
 * fitted camera is handed to a MapCameraController through requestCameraMove instead of being set
 * on a MapViewportState.
 */
package app.route.ui

import app.map.state.MapCameraController
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import kotlinx.coroutines.CoroutineScope
import app.billing.TransitViewModel

class RouteCameraFitLambdaAlt(
    private val label: List<String>,
    private val routeParser: TransitViewModel,
    private val cameraController: MapCameraController,
    private val bottomPadding: Float
) : suspend (CoroutineScope, MapView) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, mapView: MapView) {
        // label must be non-empty, since first() throws on an empty list.
        val routeId = label.first()
        val routeShape = routeParser.getRouteShape(routeId)
        val mapboxMap = mapView.mapboxMap
        // Flattening merges all line strings, so a route with several branches is framed as a
        // single set of points.
        val allPoints = routeShape.lineStrings().flatMap { it.coordinates() }
        // Insets are top, left, bottom, right: 50 on three sides and bottomPadding below.
        val insets = EdgeInsets(50.0, 50.0, bottomPadding.toDouble(), 50.0)
        val cameraOptions = CameraOptions.Builder()
            .padding(insets)
            .pitch(0.0)
            .build()
        val fittedCamera = mapboxMap.awaitCameraForCoordinates(allPoints, cameraOptions)
        cameraController.requestCameraMove(fittedCamera)
    }
}
