package composable

/** Bridge for the readable name `composable.ComposableLambdas`: `composableLambda(key, block, composer)` is rememberComposableLambda ([p0.e_2.e]). */
object ComposableLambdas {
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: app.tasks.Composer): p0.d = p0.e_2.e(key, block, h0.o.of(composer))
}
