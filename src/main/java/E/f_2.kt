package E

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import h0.dflt

/**
 * Bridge for the renamed compose-animation holder `E.f_2`: `q` is `tween(durationMillis,
 * delayMillis, easing)` with its `$default` mask last (bit i is parameter i), of a Float as the
 * callers animate (Crossfade).
 */
object f_2 {
    @JvmStatic
    fun q(durationMillis: Int, delayMillis: Int, easing: Easing?, default: Int): TweenSpec<Float> = tween(
        if (default.dflt(0)) 300 else durationMillis,
        if (default.dflt(1)) 0 else delayMillis,
        if (default.dflt(2)) FastOutSlowInEasing else easing!!,
    )
}
