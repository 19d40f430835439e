package E6

/** Bridge for the renamed coroutine intrinsics holder: the marker a suspended call returns. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
