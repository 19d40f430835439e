package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.transit2.PurchaseFetcher

/**
 * The app's dispose callbacks, picked by [kind]. Kind 14: a screen that observed the billing state
 * (PurchaseHandler) stops, so [captured] (the PurchaseFetcher) counts one observer less.
 */
class DisposeCallbacks(private val kind: Int, private val captured: Any?) : DisposableEffectResult {
    override fun dispose() {
        val counter = (captured as PurchaseFetcher).observerCount
        do {
            val value = counter.value
        } while (!counter.compareAndSet(value, value - 1))
    }
}
