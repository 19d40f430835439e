// Stand-in for Mapbox maps' GesturesPlugin: keeps the map click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point

/** Called with the map point of a click; true consumes it. */
fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

/** Holds click listeners; [click] sends a click to them in order until one consumes it. */
class GesturesPlugin {
    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.remove(listener)
    }

    fun click(point: Point): Boolean = clickListeners.toList().any { it.onMapClick(point) }
}
