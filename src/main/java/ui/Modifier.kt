package ui

/** Bridge for the readable name `ui.Modifier` (Kotlin callers; Java callers name the real type). */
typealias Modifier = androidx.compose.ui.Modifier
