package s6

/**
 * The app's status colours (packed, as the compiled form passes colours): a delays, c service
 * changes, d irregularities and slow service on a dark scheme (a light scheme takes [a_2.d3], which is
 * dark enough to read there).
 */
object b_2 {
    @JvmField val a: Long = A0.H_2.d(0xFFD32F2FL)
    @JvmField val c: Long = A0.H_2.d(0xFFEF6C00L)
    @JvmField val d: Long = A0.H_2.d(0xFFFFD54FL)

    // Good service.
    @JvmField val e: Long = A0.H_2.d(0xFF2E7D32L)
}
