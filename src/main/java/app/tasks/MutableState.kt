package app.tasks

/** Bridge for the renamed `MutableState` type (Kotlin callers; Java callers name the runtime type). */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
