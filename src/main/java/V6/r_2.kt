package V6

/** Bridge for the renamed `StringsKt__StringsJVMKt` (string helpers of the Kotlin stdlib). */
object r_2 {
    /** `endsWith(suffix, ignoreCase)`. */
    @JvmStatic fun G(s: String, suffix: String, ignoreCase: Boolean): Boolean = s.endsWith(suffix, ignoreCase)

    /** `replace(oldValue, newValue)`. */
    @JvmStatic fun L(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)

    /** `startsWith(prefix, ignoreCase)`. */
    @JvmStatic fun N(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

    /** `toIntOrNull()`. */
    @JvmStatic fun P(s: String): Int? = s.toIntOrNull()
}
