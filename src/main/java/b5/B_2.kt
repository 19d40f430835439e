package b5

import com.mapbox.maps.extension.compose.style.layers.VisibilityValue

/** Renamed Mapbox Compose VisibilityValue constants. */
object B_2 {
    @JvmField val c = VisibilityValue.VISIBLE
    @JvmField val d = VisibilityValue.NONE
}
