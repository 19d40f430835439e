package f7

/**
 * Bridge for the renamed `ProducerScope` (the channel a callback flow's producer sends into),
 * used raw by its callers, so its element type is Any?.
 */
typealias w_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
