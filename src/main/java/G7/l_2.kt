package G7

import com.mapbox.maps.extension.compose.style.GenericStyle
import com.mapbox.maps.extension.compose.style.LayerPositionedContent

/**
 * Bridge for the R8-merged holder `G7.l_2`: `F` is the Mapbox Compose `GenericStyle(style, ...,
 * layerPositionedContent)`; the slots and imports it can also take are not used by the callers.
 */
object l_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun F(style: String, styleSlots: Any?, layerPositionedContent: LayerPositionedContent, styleImports: Any?, composer: h0.o, changed: Int, defaults: Int) =
        composer.emit { GenericStyle(style, layerPositionedContent) }
}
