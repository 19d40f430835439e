/*
 * Moves the map viewport onto one station when run as a three-argument effect. invoke copies the
 * fields into a new instance bound to the given continuation and calls invokeSuspend on it
 * directly, then ignores that result. The station id comes from stationIds through A6.q_2.b0 and
 * is looked up in the view model's station map. If the id has no station, the camera stays where
 * it is.
 */
package app.route.ui

import app.billing.TransitViewModel
import app.model3.Station
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class FocusStationOnMap(
    val stationIds: List<*>,
    val tripStore: TransitViewModel,
    val viewportState: MapViewportState,
    val bottomPadding: Float,
    continuation: D6.e_2<Any?>?,
) : F6.j_2(3, continuation), M6.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as D6.e_2<Any?>
        val viewport = viewportState
        val padding = bottomPadding
        val effect = FocusStationOnMap(stationIds, tripStore, viewport, padding, continuation)
        val unit = z6.A_2.a
        effect.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        z6.a_2.e(p1)
        val stationId = A6.q_2.b0(stationIds) as String
        val station = tripStore.getStationsById()[stationId] as Station?
        val unit = z6.A_2.a
        if (station == null) {
            return unit
        }
        val builder = CameraOptions.Builder()
        builder.center(station.location)
        builder.zoom(15.0)
        // EdgeInsets takes top, left, bottom, right, so only the bottom uses bottomPadding; for
        // example, 300f gives insets of 10, 10, 300, 10.
        builder.padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
        val options = builder.build()
        // easeTo animates the camera to the station at zoom 15 instead of jumping there.
        viewportState.easeTo(options, null)
        return unit
    }
}
