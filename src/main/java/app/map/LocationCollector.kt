/*
 * Forwards every batch of location updates by passing channel and A6.q_2.j0(locations) to F_2.A.
 * On the first batch it also cancels the supplied Cancelable, and the pending flag makes sure that
 * happens only once.
 */
package app.map

import N2.F_2
import com.mapbox.common.Cancelable
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationObserver

class LocationCollector(val cancelable: Cancelable?, val channel: f7.w_2) : LocationObserver {

    // Cancels the pending request once the first update arrives
    var pending = cancelable != null

    override fun onLocationUpdateReceived(locations: MutableList<Location>) {
        if (pending) {
            cancelable?.cancel()
            // Cleared after the first cancel, so later batches skip the cancel and only forward.
            pending = false
        }
        F_2.A(channel, A6.q_2.j0(locations))
    }
}
