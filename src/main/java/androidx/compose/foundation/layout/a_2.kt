package androidx.compose.foundation.layout

/** Bridge for the renamed `ColumnScope` type. */
typealias a_2 = ColumnScope
