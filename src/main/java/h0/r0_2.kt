package h0

/**
 * Bridge for the renamed key lambda of `LazyListScope.items(list, key)`: the key of the item at an
 * index.
 */
class r0_2(private val key: Function1<Any?, Any?>, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}
