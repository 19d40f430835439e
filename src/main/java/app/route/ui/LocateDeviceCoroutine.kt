package app.route.ui

import app.map.state.MapCameraController
import com.mapbox.common.location.DeviceLocationProvider
import kotlin.jvm.internal.Ref

internal suspend fun locateDevice(
    deviceLocationProvider: Ref.ObjectRef<DeviceLocationProvider?>,
    mapController: MapCameraController,
    halfScreenSizePx: Float
) {
    // Does nothing when no provider is held; the callback handles any location.
    deviceLocationProvider.element?.getLastLocation(
        LocationCenterCallback(mapController, halfScreenSizePx)
    )
}
