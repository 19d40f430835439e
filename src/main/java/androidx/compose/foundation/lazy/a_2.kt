package androidx.compose.foundation.lazy

/** Bridge for the renamed `LazyItemScope` type (the receiver of lazy list item content). */
typealias a_2 = LazyItemScope
