package N

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Bridge for the renamed `LazyListScope` `$default` helpers: `l` item, `n` items(count), `o`
 * stickyHeader. Bit i of the mask marks parameter i (after the scope) as defaulted. The contents are
 * [p0.d] holders of compiled-form bodies. (A cast to the scope type names the real LazyListScope.)
 */
object i {
    /** `item(key, contentType, content)`; mask 3 defaults key and contentType. */
    @JvmStatic
    fun l(scope: LazyListScope, content: Any, mask: Int) {
        scope.item(content = p0.d.asContent<@Composable LazyItemScope.() -> Unit>(content))
    }

    /** `items(count, key, contentType, itemContent)`; bit 1 defaults key, bit 2 contentType. */
    @JvmStatic
    fun n(scope: LazyListScope, count: Int, key: Function1<*, *>?, itemContent: Any, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        scope.items(
            count = count,
            key = if (mask and 2 != 0) null else key as ((Int) -> Any)?,
            itemContent = p0.d.asContent<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
        )
    }

    /** `stickyHeader(key, contentType, content)` with key and contentType defaulted. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun o(scope: LazyListScope, content: Any) {
        scope.stickyHeader(content = p0.d.asContent<@Composable LazyItemScope.() -> Unit>(content))
    }
}
