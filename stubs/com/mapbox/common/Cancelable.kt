// Stand-in for Mapbox common's Cancelable (handle of a pending request).
package com.mapbox.common

/** Cancels the request it was returned for. */
fun interface Cancelable {
    fun cancel()
}
