package app.routes

/** Bridge for the readable name `app.routes.ItemScroller`: the lazy list's `LazyListState` (Kotlin callers; Java callers name the real type). */
typealias ItemScroller = androidx.compose.foundation.lazy.LazyListState
