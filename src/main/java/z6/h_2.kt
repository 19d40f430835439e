package z6

/** Bridge for the renamed `Lazy` type. */
typealias h_2<T> = Lazy<T>
