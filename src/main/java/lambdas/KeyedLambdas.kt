package lambdas

/** Bridge for the readable name `lambdas.KeyedLambdas`: `remember(key, block, composer)` is rememberComposableLambda ([p0.e_2.e]). */
object KeyedLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: app.tasks.Composer): p0.d = p0.e_2.e(key, block, h0.o.of(composer))
}
