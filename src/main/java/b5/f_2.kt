package b5

import com.mapbox.maps.extension.compose.style.layers.LineJoinValue

/** Renamed Mapbox Compose LineJoinValue constants. */
object f_2 {
    @JvmField val c = LineJoinValue.ROUND
}
