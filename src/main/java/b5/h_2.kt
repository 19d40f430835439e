package b5

import com.mapbox.maps.extension.compose.style.layers.LineCapValue

/** Renamed Mapbox Compose LineCapValue constants. */
object h_2 {
    @JvmField val c = LineCapValue.ROUND
}
