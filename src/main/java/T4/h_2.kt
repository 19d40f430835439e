package T4

import com.mapbox.maps.extension.compose.style.LayerPositionedContent

/** Renamed Mapbox Compose LayerPositionedContent; [a] is its content by layer position. */
class h_2 : LayerPositionedContent() {
    val a get() = contents
}
