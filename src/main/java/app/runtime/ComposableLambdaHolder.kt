package app.runtime

/** Bridge for the readable name `app.runtime.ComposableLambdaHolder`: `new ComposableLambdaHolder(block, tracked, key)` is a [p0.d]. */
class ComposableLambdaHolder(block: Any, tracked: Boolean, key: Int) : p0.d(block, tracked, key)
