// Stand-in for Mapbox maps' MapGeofencingConsent (user consent for geofencing).
package com.mapbox.maps.geofencing

/** Consent holder; the stand-in keeps no state. */
interface MapGeofencingConsent {
    fun shouldShowConsent(): Boolean = false
}
