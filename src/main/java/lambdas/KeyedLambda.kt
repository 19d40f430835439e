package lambdas

/** Bridge for the readable name `lambdas.KeyedLambda`: `new KeyedLambda(block, tracked, key)` is a [p0.d]. */
class KeyedLambda(block: Any, tracked: Boolean, key: Int) : p0.d(block, tracked, key)
