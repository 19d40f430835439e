package widget

import com.mapbox.geojson.Point

/**
 * Found: the resolved point.
 */
data class Found(
    val point: Point
) : LookupResult
