package V6

/** Bridge for the renamed `StringsKt__StringsKt` (char-sequence helpers of the Kotlin stdlib). */
object k_2 {
    /** `contains(other, ignoreCase)`. */
    @JvmStatic fun R(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

    /** `trim()`. */
    @JvmStatic fun b0(s: CharSequence): CharSequence = s.trim()

    /** `split(*delimiters)`. */
    @JvmStatic fun m0(s: CharSequence, delimiters: Array<String>): List<String> = s.split(*delimiters)

    /** `take(n)` (the count comes first in the compiled form). */
    @JvmStatic fun r0(n: Int, s: String): String = s.take(n)
}
