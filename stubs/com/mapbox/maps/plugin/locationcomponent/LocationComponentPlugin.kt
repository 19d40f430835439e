// Stand-in for Mapbox maps' location component plugin (the device location puck): keeps its settings; draws nothing.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import java.util.WeakHashMap

/** A location puck; the stand-in only keeps whether it shows the bearing. */
open class LocationPuck

class LocationPuck2D(val withBearing: Boolean) : LocationPuck() {
    override fun toString() = "LocationPuck2D(withBearing=$withBearing)"
}

/** The default 2D puck. */
fun createDefault2DPuck(withBearing: Boolean = false): LocationPuck2D = LocationPuck2D(withBearing)

/** Settings of the location component; [enabled] shows the puck. */
class LocationComponentSettings {
    var enabled: Boolean = false
    var locationPuck: LocationPuck? = null

    override fun toString() = "LocationComponentSettings(enabled=$enabled, puck=$locationPuck)"
}

/** The location component of one map view. */
class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

private val plugins = WeakHashMap<MapView, LocationComponentPlugin>()

/** The location component of this map view (one per view). */
val MapView.location: LocationComponentPlugin
    get() = synchronized(plugins) { plugins.getOrPut(this) { LocationComponentPlugin() } }
