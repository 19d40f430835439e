package b5

import com.mapbox.maps.extension.compose.style.layers.TextAnchorValue

/** Renamed Mapbox Compose TextAnchorValue constants (letters follow the anchors' declaration order). */
object y {
    @JvmField val b = TextAnchorValue.LEFT
    @JvmField val c = TextAnchorValue.RIGHT
    @JvmField val d = TextAnchorValue.TOP
    @JvmField val e = TextAnchorValue.BOTTOM
    @JvmField val f = TextAnchorValue.TOP_LEFT
    @JvmField val g = TextAnchorValue.TOP_RIGHT
    @JvmField val h = TextAnchorValue.BOTTOM_LEFT
    @JvmField val i = TextAnchorValue.BOTTOM_RIGHT
}
