package com.google.android.gms.internal.play_billing

import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONSourceState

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

    // ---- Mapbox Compose (map screen) ----

    /** `SymbolLayer(sourceState, layerId, symbolLayerState)`. */
    @JvmStatic
    fun k(sourceState: GeoJSONSourceState, layerId: String, state: SymbolLayerState, composer: h0.o, changed: Int) =
        composer.emit { SymbolLayer(sourceState, layerId, state) }

    /** Cache of the built "HideSource" icon (the map legend's train-locations toggle). */
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null
    // ---- Glance (widgets) ----

    /** Glance `Box(modifier, content)`; the content is a lambda holder or a plain composable lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: GlanceModifier, content: Any, composer: h0.o, changed: Int) {
        val body: @Composable () -> Unit = p0.d.asContent(content)
        composer.emit { Box(modifier = modifier, content = body) }
    }

    // ---- AboutLibraries (about sheet: the licence dialog's body) ----

    /** AboutLibraries' licence dialog body `LicenseDialogBody(library, colors, modifier)` (internal in the library, called as its dialog calls it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun f(
        library: com.mikepenz.aboutlibraries.entity.Library,
        colors: com.mikepenz.aboutlibraries.ui.compose.LibraryColors,
        modifier: androidx.compose.ui.Modifier,
        composer: h0.o,
        changed: Int,
    ) = composer.emit { com.mikepenz.aboutlibraries.ui.compose.m3.LicenseDialogBody(library, colors, modifier) }
}
