// Stand-in for Mapbox common's location callbacks (GetLocationCallback, LocationObserver).
package com.mapbox.common.location

/** Receives the last known location, or null when there is none. */
fun interface GetLocationCallback {
    fun run(location: Location?)
}

/** Receives each batch of location updates. */
fun interface LocationObserver {
    fun onLocationUpdateReceived(locations: MutableList<Location>)
}
