package b5

import com.mapbox.maps.extension.compose.style.layers.IconRotationAlignmentValue

/** Renamed Mapbox Compose IconRotationAlignmentValue constants. */
object c_2 {
    @JvmField val c = IconRotationAlignmentValue.MAP
}
