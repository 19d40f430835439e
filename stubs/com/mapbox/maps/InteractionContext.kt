// Stand-in for Mapbox maps' InteractionContext (where an interaction such as a click happened).
package com.mapbox.maps

import com.mapbox.geojson.Point

/** The map point and screen point of a click. */
class InteractionContext(val coordinateInfo: Point?, val screenCoordinate: ScreenCoordinate?)
