package app.runtime

/** Bridge for the readable composer name `app.runtime.UiComposer` (Kotlin callers only). */
typealias UiComposer = h0.o
