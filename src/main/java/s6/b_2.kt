package s6

/**
 * The app's status colours (packed, as the compiled form passes colours): a delays, c service
 * changes, d irregularities and slow service. d is dark enough to read on a light background; on a
 * dark one it is swapped for [a_2.d3].
 */
object b_2 {
    @JvmField val a: Long = A0.H_2.d(0xFFD32F2FL)
    @JvmField val c: Long = A0.H_2.d(0xFFEF6C00L)
    @JvmField val d: Long = A0.H_2.d(0xFF9E7700L)

    // Good service.
    @JvmField val e: Long = A0.H_2.d(0xFF2E7D32L)
}
