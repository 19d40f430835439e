package D6

/** Bridge for the renamed `Continuation`. */
typealias e_2<T> = kotlin.coroutines.Continuation<T>
