package N

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState

/** Bridge for the renamed `LazyListStateKt`. */
object F_2 {
    /** `rememberLazyListState()`; R8 dropped both (defaulted) start positions. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(composer: h0.o, changed: Int, default: Int): LazyListState = composer.read { rememberLazyListState() }
}
