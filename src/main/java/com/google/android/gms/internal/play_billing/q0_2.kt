package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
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

    // ---- Glance (widgets) ----

    /** Glance `Box(modifier, content)`; the content is a lambda holder or a plain composable lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: GlanceModifier, content: Any, composer: h0.o, changed: Int) {
        val body: @Composable () -> Unit = p0.d.asContent(content)
        composer.emit { Box(modifier = modifier, content = body) }
    }
}
