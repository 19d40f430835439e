// Stand-in for Mapbox common's DeviceLocationProvider: serves the device's last location, as the system (or a run) has it.
package com.mapbox.common.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.mapbox.common.Cancelable

/**
 * Passes the device's last location to callbacks and observers. As on a device, there is none
 * while the app lacks the location permission; otherwise it is [lastLocation] when a run or test
 * set one, else the system's last known fix (Robolectric's LocationManager lets a run set that).
 */
class DeviceLocationProvider internal constructor() {
    @Volatile
    var lastLocation: Location? = null

    private val observers = mutableListOf<LocationObserver>()

    /** Calls [callback] at once with the last location, or null when there is none. */
    fun getLastLocation(callback: GetLocationCallback): Cancelable {
        callback.run(currentLocation())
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

    private fun currentLocation(): Location? {
        val context = applicationContext() ?: return lastLocation
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        return lastLocation ?: systemLastLocation(context)
    }

    private fun systemLastLocation(context: Context): Location? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.FUSED_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?.let { Location(it.latitude, it.longitude, if (it.hasAltitude()) it.altitude else null, if (it.hasBearing()) it.bearing.toDouble() else null, it.time) }
    }

    // Mapbox common keeps the application's context from its start-up; the stand-in asks the
    // process for it.
    private fun applicationContext(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()
}
