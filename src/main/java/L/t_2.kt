package L

/** Bridge for the renamed `ColumnScope` (the receiver of column and menu content). */
typealias t_2 = androidx.compose.foundation.layout.ColumnScope
