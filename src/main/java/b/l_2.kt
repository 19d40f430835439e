package b

/**
 * Bridge for the R8-outlined Compose helper `b.l_2`: `i` opens a replaceable group under [key] and
 * returns the remembered value (the caller stores a new one with `k0` and closes with `p(false)`).
 */
object l_2 {
    @JvmStatic
    fun i(composer: h0.o, unused: Boolean, key: Int): Any? {
        composer.Z(key)
        return composer.M()
    }

    // ---- trip screen ----

    /** `Clock.systemUTC().instant()`, outlined with its call's text as the argument. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun n(call: String): java.time.Instant = java.time.Clock.systemUTC().instant()
}
