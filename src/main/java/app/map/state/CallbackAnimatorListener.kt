/*
 * Passes the end of one animation to every non-null callback, with true only if the animation was
 * never cancelled before it ended.
 */
package app.map.state

import Q5.a_2
import android.animation.Animator

class CallbackAnimatorListener(
    @JvmField val callbacks: List<a_2?>,
) : Animator.AnimatorListener {

    /**
     * Never reset, so a reused listener keeps reporting a cancel from an earlier run.
     */
    @JvmField
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Each callback learns whether the animation ran to its end.
        for (callback in callbacks) {
            callback?.a(!cancelled)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
