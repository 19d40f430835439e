package s6

/** The dark scheme's variants of the status colours: d3 stands for [b_2.d], which is too dark there. */
object a_2 {
    @JvmField val d3: Long = A0.H_2.d(0xFFFFD54FL)
}
