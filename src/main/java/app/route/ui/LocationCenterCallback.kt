package app.route.ui

import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/**
 * Callback that centers the camera on the retrieved location when it lies within the map bounds.
 */
class LocationCenterCallback(
    private val viewportState: MapViewportState,
    private val bottomInset: Float
) : GetLocationCallback {
    /**
     * A null location or one outside the bounds leaves the camera unchanged.
     */
    override fun run(location: Location?) {
        // Check if location is not null and within the bounds
        if (location != null && cameraBounds.contains(Point.fromLngLat(location.longitude, location.latitude), false)) {
            // EdgeInsets is top, left, bottom, right; bottomInset centers the point in the area
            // above that inset.
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat(location.longitude, location.latitude))
                .zoom(14.0)
                .padding(EdgeInsets(10.0, 10.0, bottomInset.toDouble(), 10.0))
                .build()
            viewportState.setCameraOptions(
                cameraOptions,
            )
        }
    }
}
