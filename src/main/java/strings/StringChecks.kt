package strings

/** Bridge for the readable name `strings.StringChecks`: Kotlin's `StringsKt` as Java calls it. */
object StringChecks {
    /** `CharSequence.isBlank()`. */
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
