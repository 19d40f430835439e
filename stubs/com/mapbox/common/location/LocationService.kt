// Stand-in for Mapbox common's LocationServiceFactory / LocationService / LocationError.
package com.mapbox.common.location

import com.mapbox.bindgen.Expected

/** Why no provider could be had. */
class LocationError(val message: String) {
    override fun toString(): String = "LocationError($message)"
}

/** Hands out the one stand-in [DeviceLocationProvider]. */
class LocationService internal constructor() {
    /** The provider every request gets; a run sets its location. */
    val deviceLocationProvider = DeviceLocationProvider()

    fun getDeviceLocationProvider(request: LocationProviderRequest?): Expected<LocationError, DeviceLocationProvider> =
        Expected.value(deviceLocationProvider)
}

/** Entry point that returns the process-wide [LocationService]. */
object LocationServiceFactory {
    private val service = LocationService()

    @JvmStatic
    fun getOrCreate(): LocationService = service
}
