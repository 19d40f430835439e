package D6

/** Bridge for the renamed `kotlin.coroutines.Continuation`, as compiled suspend functions take it. */
typealias e_2 = kotlin.coroutines.Continuation<Any?>
