package A6

/** Bridge for the renamed `MapsKt` holder: `m` is the empty map. */
object B_2 {
    @JvmField val m: Map<Any?, Any?> = emptyMap()
}
