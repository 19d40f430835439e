package tuples

/**
 * Bridge for the renamed `kotlin.Pair`, which Java files build with `new ValuePair(a, b)`; Pair is
 * final, so this holds one.
 */
class ValuePair(first: Any?, second: Any?) {
    val pair: Pair<Any?, Any?> = Pair(first, second)
}
