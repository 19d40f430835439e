package A6

/** Bridge for the renamed `SetsKt` (set helpers of the Kotlin stdlib). */
object N_2 {
    /** `set + element` (the element comes first in the compiled form). */
    @JvmStatic fun <T> V(element: T, set: Set<T>): Set<T> = set + element

    /** `setOf(*elements)`. */
    @JvmStatic fun <T> X(elements: Array<out T>): Set<T> = setOf(*elements)
}
