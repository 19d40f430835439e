/*
 * Requests the last known location and passes it to a LocationCenterCallback. When the provider is
 * null, nothing happens.
 */
package app.route.ui

import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlin.jvm.internal.Ref

internal suspend fun locateDevice(
    deviceLocationProvider: Ref.ObjectRef<DeviceLocationProvider?>,
    viewportState: MapViewportState,
    bottomInset: Float
) {
    deviceLocationProvider.element?.getLastLocation(
        LocationCenterCallback(viewportState, bottomInset)
    )
}
