package f7

import kotlinx.coroutines.channels.Channel

/** Bridge for the renamed `Channel` (used raw, so its element type is Any?): `n` is `trySend`. */
typealias h_2 = Channel<Any?>

fun Channel<Any?>.n(element: Any?): Any? = trySend(element)
