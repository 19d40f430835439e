package app.compose

/** Bridge for the readable name `app.compose.ComposableLambda`: `new ComposableLambda(block, tracked, key)` is a [p0.d]. */
class ComposableLambda(block: Any, tracked: Boolean, key: Int) : p0.d(block, tracked, key)
