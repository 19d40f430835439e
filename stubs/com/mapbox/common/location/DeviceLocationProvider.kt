// Stand-in for Mapbox common's DeviceLocationProvider: serves a location that a run or test sets.
package com.mapbox.common.location

import com.mapbox.common.Cancelable

/**
 * Holds [lastLocation] (set by a run or test) and passes it to callbacks and observers.
 * Nothing is read from a real device.
 */
class DeviceLocationProvider internal constructor() {
    @Volatile
    var lastLocation: Location? = null

    private val observers = mutableListOf<LocationObserver>()

    /** Calls [callback] at once with [lastLocation]. */
    fun getLastLocation(callback: GetLocationCallback): Cancelable {
        callback.run(lastLocation)
        return Cancelable { }
    }

    fun addLocationObserver(observer: LocationObserver) {
        synchronized(observers) { observers.add(observer) }
    }

    fun removeLocationObserver(observer: LocationObserver) {
        synchronized(observers) { observers.remove(observer) }
    }

    /** Sets [lastLocation] and sends it to every observer, as a device update would. */
    fun sendLocation(location: Location) {
        lastLocation = location
        synchronized(observers) { observers.toList() }.forEach { it.onLocationUpdateReceived(mutableListOf(location)) }
    }
}
