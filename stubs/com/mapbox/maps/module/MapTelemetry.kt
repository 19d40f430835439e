// Stand-in for Mapbox maps' MapTelemetry module (telemetry is off in the stand-in).
package com.mapbox.maps.module

/** Telemetry switch; the stand-in sends nothing. */
interface MapTelemetry {
    fun onAppUserTurnstileEvent() {}
    fun setUserTelemetryRequestState(enabled: Boolean) {}
}
