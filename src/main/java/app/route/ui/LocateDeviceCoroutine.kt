package app.route.ui

import com.mapbox.common.location.DeviceLocationProvider
import kotlin.jvm.internal.Ref

internal suspend fun locateDevice(
    deviceLocationProvider: Ref.ObjectRef<DeviceLocationProvider?>,
    mapController: M4.h_2,
    halfScreenSizePx: Float
) {
    // Does nothing when no provider is held; the callback handles any location.
    deviceLocationProvider.element?.getLastLocation(
        LocationCenterCallback(mapController, halfScreenSizePx)
    )
}
