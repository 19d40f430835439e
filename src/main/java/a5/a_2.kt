package a5

import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Renamed Mapbox Compose layer Filter; [c] is the value that removes a filter. */
class a_2(expression: Expression) : Filter(expression) {
    companion object {
        @JvmField val c: Filter = Filter.NULL_VALUE
    }
}
