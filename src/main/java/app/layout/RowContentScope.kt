package app.layout

/** Bridge for the readable name `app.layout.RowContentScope`: `RowScope`. */
typealias RowContentScope = androidx.compose.foundation.layout.RowScope
