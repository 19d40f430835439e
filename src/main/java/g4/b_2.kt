package g4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import h0.dflt
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Bridge for the R8-merged holder `g4.b_2`: `H` is a Mapbox formatted text from a plain string. */
object b_2 {
    @JvmStatic
    fun H(text: String): Expression = Expression.literal(text)

    // ---- Compose lazy lists (widgets) ----

    /**
     * `LazyColumn(modifier, state, ..., content)`, its arguments in R8's order: `$changed` and
     * `$default` first. `$default` bits keep LazyColumn's parameter indices (modifier 0, state 1,
     * verticalArrangement 4); the callers default all but these and the content.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        changed: Int, default: Int, contentPadding: Any?, flingBehavior: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        content: Function1<*, *>, state: LazyListState?, composer: h0.o, overscroll: Any?, modifier: Any?, reverseLayout: Boolean,
    ) {
        @Suppress("UNCHECKED_CAST")
        val realContent = content as LazyListScope.() -> Unit
        composer.emit {
            LazyColumn(
                modifier = if (default.dflt(0)) Modifier else modifier as Modifier,
                state = if (default.dflt(1)) rememberLazyListState() else state!!,
                verticalArrangement = if (default.dflt(4)) Arrangement.Top else verticalArrangement as Arrangement.Vertical,
                content = realContent,
            )
        }
    }
}
