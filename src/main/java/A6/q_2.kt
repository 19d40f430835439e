package A6

/** Bridge for the renamed `CollectionsKt___CollectionsKt` (collection helpers of the Kotlin stdlib). */
object q_2 {
    /** `sortedWith(comparator)`. */
    @JvmStatic fun <T> A0(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** `first()`. */
    @JvmStatic fun <T> b0(items: Iterable<T>): T = items.first()

    /** `firstOrNull()`. */
    @JvmStatic fun <T> d0(items: List<T>): T? = items.firstOrNull()

    /** `last()`. */
    @JvmStatic fun <T> j0(items: List<T>): T = items.last()

    /** `singleOrNull()`. */
    @JvmStatic fun <T> x0(items: List<T>): T? = items.singleOrNull()

    // ---- widgets ----

    /** `sorted()`. */
    @JvmStatic fun <T : Comparable<T>> z0(items: Iterable<T>): List<T> = items.sorted()
}
