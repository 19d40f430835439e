// Stand-in for Mapbox common's geofencing consent types (GeofencingError, consent response callback).
package com.mapbox.common.geofencing

/** A geofencing failure with its [type] and [message]. */
class GeofencingError(val type: String, val message: String) {
    override fun toString(): String = "GeofencingError($type: $message)"
}

/** Receives the result of setting the user's geofencing consent. */
fun interface GeofencingUtilsUserConsentResponseCallback {
    fun run(result: com.mapbox.bindgen.Expected<*, *>)
}
