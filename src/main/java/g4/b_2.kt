package g4

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Bridge for the R8-merged holder `g4.b_2`: `H` is a Mapbox formatted text from a plain string. */
object b_2 {
    @JvmStatic
    fun H(text: String): Expression = Expression.literal(text)

    // ---- Compose lazy lists (widgets) ----

    /**
     * `LazyColumn(modifier, state, ..., content)`, its arguments in R8's order: `$changed` and
     * `$default` first. The callers default all but the state and the content.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        changed: Int, default: Int, modifier: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        content: Function1<*, *>, state: LazyListState, composer: h0.o, flingBehavior: Any?, overscroll: Any?, reverseLayout: Boolean,
    ) {
        @Suppress("UNCHECKED_CAST")
        val realContent = content as LazyListScope.() -> Unit
        composer.emit { LazyColumn(state = state, content = realContent) }
    }
}
