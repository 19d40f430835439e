package p0

import androidx.compose.runtime.internal.composableLambda

/**
 * Bridge for `rememberComposableLambda(key, tracked = true, block)` as the compiled form calls it:
 * `p0.e_2.e(key, block, composer)`. The public non-@Composable `composableLambda(composer, ...)`
 * remembers the real ComposableLambdaImpl and updates its block (invalidating the scopes that ran it).
 */
object e_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: h0.o): d = d.of(composableLambda(composer.real, key, true, BlockAdapter.of(block)))
}
