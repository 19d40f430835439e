package p1

/** Bridge for the renamed `TextUnit` statics: `c` is `TextUnit.value` of a packed TextUnit. */
object o {
    @JvmStatic fun c(textUnit: Long): Float = Float.fromBits(textUnit.toInt())
}
