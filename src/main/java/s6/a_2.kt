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

    /** The dark scheme's variants of the status colours: d3 stands for [b_2.d], which is too dark there. */
    @JvmField val d3: Long = A0.H_2.d(0xFFFFD54FL)
}
