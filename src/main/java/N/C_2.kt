package N

/** Bridge for the renamed `LazyListState`. */
typealias C_2 = androidx.compose.foundation.lazy.LazyListState
