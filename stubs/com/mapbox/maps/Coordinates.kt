// Stand-in for Mapbox maps' ScreenCoordinate and MercatorCoordinate.
package com.mapbox.maps

/** A point on the screen in pixels. */
data class ScreenCoordinate(val x: Double, val y: Double)

/** A point in web-mercator units, 0..1 on both axes. */
data class MercatorCoordinate(val x: Double, val y: Double)
