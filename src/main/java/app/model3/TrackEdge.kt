/*
 * Pairs two Mapbox GeoJSON points as the start and end.
 */
package app.model3

import com.mapbox.geojson.Point

data class TrackEdge(val start: Point, val end: Point)
