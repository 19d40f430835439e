package b5

import com.mapbox.maps.extension.compose.style.layers.TextJustifyValue

/** Renamed Mapbox Compose TextJustifyValue constants. */
object t_2 {
    @JvmField val c = TextJustifyValue.AUTO
}
