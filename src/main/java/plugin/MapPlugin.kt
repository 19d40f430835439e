package plugin

/** Renamed Mapbox MapPlugin (an interface, since Java code extends it). */
interface MapPlugin : com.mapbox.maps.plugin.MapPlugin
