/*
 * Holds a fallback lambda that throws IllegalStateException only when called, not when created.
 */
package ui.lifecycle

internal object MissingLifecycleOwner {
    val Default = { error("CompositionLocal LocalLifecycleOwner not present") }
}
