package com.google.android.gms.internal.play_billing

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMisc

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object q0_2 {
    // ---- Mapbox Turf (data layer) ----

    /** `TurfMisc.lineSlice(start, stop, line)`. */
    @JvmStatic
    fun u(start: Point, stop: Point, line: LineString): LineString = TurfMisc.lineSlice(start, stop, line)

    /** `TurfMisc.nearestPointOnLine(point, coordinates)`. */
    @JvmStatic
    fun v(point: Point, coordinates: List<Point>): Feature = TurfMisc.nearestPointOnLine(point, coordinates)
}
