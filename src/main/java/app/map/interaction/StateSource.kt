package app.map.interaction

/** Bridge for the readable name of the map's click source: the gestures plugin's `OnMapClickListener`. */
typealias StateSource = com.mapbox.maps.plugin.gestures.OnMapClickListener
