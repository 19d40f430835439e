package app.route.ui

import androidx.compose.runtime.MutableState
import app.billing.TransitViewModel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlin.jvm.internal.Ref

internal suspend fun fetchLocation(
    deviceLocationProvider: Ref.ObjectRef<DeviceLocationProvider?>,
    viewModel: TransitViewModel,
    centredOnDevice: MutableState<Boolean>,
    viewportState: MapViewportState,
    bottomPaddingPx: Float
) {
    // With no provider no callback will ever fire, so the values of the callback's failure branch
    // are set here instead.
    if (deviceLocationProvider.element == null) {
        centredOnDevice.value = false
        viewModel.isTrackingLocation.value = true
    }
    // Otherwise CameraCenterCallback sets both values once a location arrives.
    deviceLocationProvider.element?.getLastLocation(
        CameraCenterCallback(viewportState, viewModel, bottomPaddingPx, centredOnDevice)
    )
}
