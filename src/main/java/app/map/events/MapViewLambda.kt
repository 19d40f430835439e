/*
 * Wraps one MapView as a one-argument function whose action is chosen by the integer mapView. 0
 * returns the view, 1 and 2 hand a CameraOptions and the view to t1_2.r, and any other value
 * registers a dispose handler that destroys the view.
 */
package app.map.events

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.v1_2
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView

class MapViewLambda(private val attributionGravitySet: MapView, private val mapView: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mapView) {
            0 -> {
                // The value must be a Context or this cast throws. The same view is returned on
                // every call.
                val context = value as Context
                attributionGravitySet
            }

            1 -> {
                val cameraOptions = value as CameraOptions
                val transition = v1_2.n(attributionGravitySet)
                // Applies the camera immediately (zero duration).
                t1_2.r(transition, cameraOptions, w5.o(null, 0L, null, null))
                Unit
            }

            2 -> {
                val cameraOptions = value as CameraOptions
                val transition = v1_2.n(attributionGravitySet)
                t1_2.r(transition, cameraOptions, w5.o(null, 0L, null, null))
                Unit
            }

            else -> with(value as DisposableEffectScope) {
                onDispose { attributionGravitySet.onDestroy() }
            }
        }
    }
}
