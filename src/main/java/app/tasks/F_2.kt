package app.tasks

/** Bridge for the readable name of `DisposableEffectScope`. */
typealias F_2 = androidx.compose.runtime.DisposableEffectScope
