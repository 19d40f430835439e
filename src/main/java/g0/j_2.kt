package g0

/**
 * Bridge for the renamed (internal) material3 `FilledTonalIconButtonTokens`: `a` is its
 * DisabledContainerOpacity, read but not used where the compiled form inlines the default colours.
 */
object j_2 {
    @JvmField val a: Float = 0.12f
}
