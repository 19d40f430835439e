/*
 * Serves two callback interfaces. For e_2, f picks a registrar by the constructor id. For the
 * Mapbox geofencing consent response, run logs a warning when the result holds an error.
 */
package app.geofence.consent

import D4.C_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.mapbox.maps.MapboxLogger
import l4.e_2

class ConsentResultCallback internal constructor(private val id :Int): e_2 , GeofencingUtilsUserConsentResponseCallback {
    override fun f(container: C_2): Any? {
        // Only an id of 0 selects TransportRegistrar; every other id falls through to
        // FirebaseInstallationsRegistrar.
        return when (id) {
            0 -> TransportRegistrar.a(container)
            else -> FirebaseInstallationsRegistrar.a(container)
        }
    }

    override fun run(result: Expected<*, *>) {
        // A successful result has no error, so nothing is logged.
        val error = result.error as GeofencingError?;
        if (error != null) {
            MapboxLogger.logW("GeofencingConsent","Unable to set user consent: ${error.type}");
        }
    }
}
