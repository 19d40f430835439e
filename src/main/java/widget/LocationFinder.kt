package widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.route.ui.WatchSyncTask
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.geojson.Point
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Finds the device location for the "nearest" station widgets through the fused location
 * provider: a fresh fix at balanced power, else the last fix the device knows.
 */
object LocationFinder {
    /**
     * The fused location client. Play services provide it on a device; a run without them (the
     * Robolectric host) puts its own here.
     */
    var clientFactory: (Context) -> FusedLocationProviderClient = LocationServices::getFusedLocationProviderClient

    suspend fun locate(context: Context): Locatable {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return LocationUnavailable
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) return LocationOff
        return findLocation(clientFactory(context))
    }

    suspend fun findLocation(client: FusedLocationProviderClient?): Locatable {
        val fused = client!!
        val current = WatchSyncTask(fused, 5).invoke(null) as Location?
        if (current != null) return current.toLocated()
        // A failed last-location request counts as no fix, like the current-location request.
        val last = suspendCancellableCoroutine<Location?> { cont ->
            fused.lastLocation
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resume(null) }
        }
        return LastKnownLocation(last?.toLocated())
    }

    private fun Location.toLocated() = Located(Point.fromLngLat(longitude, latitude), time)
}
