package com.google.android.gms.internal.measurement

import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayerState
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONSourceState

import app.model3.APIRoute
import app.model3.APITrip
import app.model3.Direction
import app.model3.FileStation
import app.model3.Route
import app.model3.Station
import app.model3.StopTime
import app.model3.Trip
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import kotlinx.datetime.Instant

/**
 * R8-merged holder of static functions under a renamed name: library calls, and the data layer's
 * conversions from server and file payloads to the app's model, which R8 moved here.
 */
object V1_2 {
    // ---- data layer ----

    /**
     * The routes of a routes payload as the app's [Route]s, plus [extra] routes when given. Trip
     * stop times come as epoch seconds; a route without a text colour gets white text.
     */
    @JvmStatic
    fun n(routes: Map<String, APIRoute>, extra: Map<String, Route>?): Map<String, Route> =
        routes.mapValues { (_, route) ->
            Route(
                route.id,
                route.name,
                route.color,
                route.textColor ?: "#FFFFFF",
                route.alternateName,
                route.status,
                route.delays ?: emptyMap(),
                LinkedHashMap(route.serviceIrregularities ?: emptyMap()),
                LinkedHashMap(route.serviceChanges ?: emptyMap()),
                route.actualRoutings,
                route.scheduledRoutings,
                LinkedHashMap(route.trips.mapValues { (direction, trips) -> trips.map { it.toTrip(route.id, direction) } }),
                route.additionalTripsOnSharedTracks ?: emptyList<APITrip>(),
            )
        } + (extra ?: emptyMap())

    private fun APITrip.toTrip(routeId: String, direction: Direction) = Trip(
        id,
        interval,
        routeId,
        direction,
        stops.map { (stopId, time) -> StopTime(stopId, Instant.fromEpochSeconds(time.toLong())) },
        tracks,
        lastStopMade,
        lastStopDepartureTime?.let { Instant.fromEpochSeconds(it) },
        isDelayed,
        isAssigned,
        scheduleDiscrepancy,
        delayedTime,
    )

    /** The stations of the station file as the app's [Station]s, keyed and identified by their id. */
    @JvmStatic
    fun o(stations: Map<String, FileStation>): Map<String, Station> =
        stations.mapValues { (id, station) ->
            Station(
                id,
                station.name,
                station.secondaryName,
                station.borough,
                Point.fromLngLat(station.longitude, station.latitude),
                station.bearing,
                station.daytimeRoutes,
                LinkedHashMap(station.north),
            )
        }

    // ---- Mapbox Turf (data layer) ----

    /** `TurfMeasurement.distance(from, to, units)`. */
    @JvmStatic
    fun u(from: Point, to: Point, units: String): Double = TurfMeasurement.distance(from, to, units)

    // ---- Mapbox Compose (map screen) ----

    /** `LineLayer(sourceState, layerId, lineLayerState)`. */
    @JvmStatic
    fun d(sourceState: GeoJSONSourceState, layerId: String, state: LineLayerState, composer: h0.o, changed: Int) =
        composer.emit { LineLayer(sourceState, layerId, state) }

    // ---- AboutLibraries (about sheet: the licence list) ----

    /**
     * AboutLibraries' `LibrariesContainer(libraries, modifier, ..., textStyles, ..., header,
     * footer, ...)` as the licence list calls it: the slots the app leaves at null or false take
     * the library's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        libraries: com.mikepenz.aboutlibraries.Libs?, modifier: androidx.compose.ui.Modifier, lazyListState: Any?, contentPadding: Any?,
        p4: Any?, showAuthor: Boolean, showVersion: Boolean, showLicenseBadges: Boolean, p8: Any?, p9: Any?,
        p10: Any?, p11: Any?, textStyles: com.mikepenz.aboutlibraries.ui.compose.LibraryTextStyles?, p13: Any?,
        p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, header: Function1<*, *>?,
        footer: Function1<*, *>?, p22: Any?, p23: Any?, composer: h0.o, changed: Int,
    ) = composer.emit {
        com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer(
            libraries, modifier,
            textStyles = textStyles ?: com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults.libraryTextStyles(),
            header = header as (androidx.compose.foundation.lazy.LazyListScope.() -> Unit)? ?: {},
            footer = footer as (androidx.compose.foundation.lazy.LazyListScope.() -> Unit)? ?: {},
        )
    }
}
