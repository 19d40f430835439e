package O4

/**
 * Bridge for the renamed content-type lambda of `LazyListScope.items(list)` without one: null for
 * every item.
 */
class l_2(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
