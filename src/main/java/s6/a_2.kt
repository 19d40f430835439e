package s6

/**
 * The app's colour constants as R8 left them in a holder, each a packed Color (`Color.value`
 * as a Long) as the compiled-form composables pass tints. Other screens' colours go in their own
 * blocks.
 */
object a_2 {
    // ---- station details ----

    /** Tint of the accessible / not accessible icons of a station's direction headers. */
    @JvmField val c3: Long = androidx.compose.ui.graphics.Color(0xFF0039A6).value.toLong()

    // ---- line screens ----

    /** The irregularities status colour on a light scheme, dark enough to read there; a dark scheme takes [b_2.d]. */
    @JvmField val d3: Long = A0.H_2.d(0xFF9E7700L)
}
