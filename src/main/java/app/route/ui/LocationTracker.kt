package app.route.ui

import app.display.DisplayStation
import app.map.state.MapCameraController
import com.mapbox.common.location.DeviceLocationProvider
import kotlin.jvm.internal.Ref

/** Asks the location provider, if one is set, for its last known location. */
class LocationTracker(
    val locationRef: Ref.ObjectRef<DeviceLocationProvider?>,
    val config: DisplayStation,
    val action: AlertsRefreshAction,
    val callback: MapCameraController,
) {
    fun track() {
        // With no provider set, nothing is requested and the callback never runs.
        locationRef.element?.getLastLocation(D4.q_2(config, action, callback, 10))
    }
}
