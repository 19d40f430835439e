package collections

import tuples.ValuePair

/** Bridge for the renamed `kotlin.collections.mapOf(vararg pairs)`, as Java files call it. */
object FunctionUtils {
    @JvmStatic
    fun mapOf(vararg pairs: ValuePair): Map<Any?, Any?> = kotlin.collections.mapOf(*pairs.map { it.pair }.toTypedArray())
}
