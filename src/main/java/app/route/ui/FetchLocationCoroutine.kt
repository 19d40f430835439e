package app.route.ui

import androidx.compose.runtime.MutableState
import app.billing.TransitViewModel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlin.jvm.internal.Ref

internal suspend fun fetchLocation(
    deviceLocationProvider: Ref.ObjectRef<DeviceLocationProvider?>,
    widgetScreenControlState: TransitViewModel,
    dialerInitFailureUtils: MutableState<Boolean>,
    mapController: MapViewportState,
    halfScreenSizePx: Float
) {
    // With no provider no callback will ever fire, so the failure flag and loading are set here
    // instead.
    if (deviceLocationProvider.element == null) {
        dialerInitFailureUtils.value = false
        widgetScreenControlState.isTrackingLocation.value = true
    }
    // Otherwise CameraCenterCallback sets both values once a location arrives.
    deviceLocationProvider.element?.getLastLocation(
        CameraCenterCallback(mapController, widgetScreenControlState, halfScreenSizePx, dialerInitFailureUtils)
    )
}
