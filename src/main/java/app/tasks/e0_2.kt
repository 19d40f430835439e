package app.tasks

/** Bridge for the renamed snapshot state class that `mutableStateOf` returns, held untyped. */
typealias e0_2 = androidx.compose.runtime.MutableState<Any?>
