package app.layout

/** Bridge for the readable name `app.layout.PaddingOffsets`: `PaddingValues`. */
typealias PaddingOffsets = androidx.compose.foundation.layout.PaddingValues
