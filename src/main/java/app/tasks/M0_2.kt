package app.tasks

/** Bridge for the renamed `State` type (Kotlin callers; Java callers name the runtime type). */
typealias M0_2<T> = androidx.compose.runtime.State<T>
