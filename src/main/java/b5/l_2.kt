package b5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.mapbox.maps.extension.compose.style.interactions.LayerInteractionsState
import com.mapbox.maps.extension.compose.style.layers.VisibilityValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayerState

/**
 * Renamed Mapbox Compose LineLayerState. The short fields are its property states; style
 * names are read from the values the callers set.
 */
class l_2 : LineLayerState(a5.e_2()) {
    val a: MutableState<LayerInteractionsState> = mutableStateOf(interactionsState)
    val e get() = property("line-cap")
    val b get() = property("line-join")
    val r get() = property("line-color")
    val T get() = property("line-width")
    val F get() = property("line-offset")
    val H get() = property("line-opacity")
    val Z get() = property("filter")

    /** Sets the visibility. */
    fun b(value: VisibilityValue) {
        visibility = value
    }
}
