package z6

/** Bridge for renamed kotlin stdlib top-level functions; [c] is `lazy(mode, initializer)`. */
object a_2 {
    fun <T> c(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
