// Stand-in for Mapbox common's Location (one device fix).
package com.mapbox.common.location

/** A fix: WGS-84 degrees, with optional altitude (metres) and bearing (degrees). */
class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = null,
    val bearing: Double? = null,
    val timestamp: Long = System.currentTimeMillis(),
) {
    override fun toString(): String = "Location(lat=$latitude, lon=$longitude)"
}
