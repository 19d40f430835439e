/*
 * Wraps SymbolLayerState so callers reach symbol-layer properties through short members. Each
 * getter returns the library's property state for one style key. Each setter writes a value into
 * one such state.
 */
package b5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.interactions.LayerInteractionsState
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.TextJustifyValue
import com.mapbox.maps.extension.compose.style.layers.TextVariableAnchorListValue
import com.mapbox.maps.extension.compose.style.layers.VisibilityValue
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState

/**
 * Renamed Mapbox Compose SymbolLayerState. Short fields are property states, short functions
 * are setters; style names are read from the values the callers set (K, t, u, H0 are guesses).
 */
class p_2 : SymbolLayerState(a5.e_2()) {
    /**
     * Holds interactionsState as it was at construction; a later reassignment of the base property
     * is not mirrored here.
     */
    val a: MutableState<LayerInteractionsState> = mutableStateOf(interactionsState)
    val m get() = property("icon-size")
    val k get() = property("icon-rotate")
    val l get() = property("icon-rotation-alignment")
    val b get() = property("icon-allow-overlap")
    val x get() = property("text-allow-overlap")
    /**
     * The JVM getter names of K and A would clash with those of k and a, so they are renamed.
     */
    @get:JvmName("getK_") val K get() = property("text-halo-width")
    val t0 get() = property("text-color")
    val P get() = property("text-size")
    @get:JvmName("getA_") val A get() = property("text-font")
    /**
     * Reads the same text-field state that i writes.
     */
    val z get() = property("text-field")
    val s get() = property("symbol-placement")
    val u get() = property("symbol-spacing")
    val t get() = property("icon-padding")
    val H0 get() = property("text-padding")
    /**
     * Shares text-offset with the setter l.
     */
    val I get() = property("text-offset")

    /**
     * Filter, visibility and minZoom go through the base class's typed properties rather than a
     * style key.
     */
    fun b(value: Filter) { filter = value }
    fun r(value: VisibilityValue) { visibility = value }
    fun g(value: LongValue) { minZoom = value }
    /**
     * The remaining setters write through property() by style key.
     */
    fun c(value: BooleanValue) { property("icon-ignore-placement").value = value }
    fun d(value: ImageValue) { property("icon-image").value = value }
    fun e(value: DoubleListValue) { property("icon-offset").value = value }
    fun f(value: DoubleValue) { property("icon-opacity").value = value }
    fun h(value: DoubleValue) { property("symbol-sort-key").value = value }
    fun i(value: FormattedValue) { property("text-field").value = value }
    fun j(value: BooleanValue) { property("text-ignore-placement").value = value }
    fun k(value: TextJustifyValue) { property("text-justify").value = value }
    fun l(value: DoubleListValue) { property("text-offset").value = value }
    fun m(value: DoubleValue) { property("text-opacity").value = value }
    fun n(value: BooleanValue) { property("text-optional").value = value }
    fun o(value: DoubleValue) { property("text-radial-offset").value = value }
    fun p(value: DoubleValue) { property("text-rotate").value = value }
    fun q(value: TextVariableAnchorListValue) { property("text-variable-anchor").value = value }
}
