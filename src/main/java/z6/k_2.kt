package z6

/** Bridge for the renamed `kotlin.Pair`. */
typealias k_2<A, B> = Pair<A, B>
