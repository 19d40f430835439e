package M

/** Bridge for the renamed foundation `throwIllegalArgumentException` helper (what `require` throws). */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
