/*
 * Pairs a Mapbox point with an epoch-millisecond timestamp, as a Locatable.
 */
package widget

import com.mapbox.geojson.Point

data class Located(val point: Point, val epochMillis: Long) : Locatable
