/*
 * Works as a disposable-effect lambda chosen by kind. Kind 0 raises the view model's observer
 * count with a compare-and-set retry loop and returns a DisposeCallbacks built with 14 and the
 * view model. Any other kind passes a non-null argument, cast to a3.h_2, to handleResult.
 */
package app.route.ui

import app.transit2.PurchaseFetcher
import app.effects.DisposeCallbacks

class PurchaseHandler(@JvmField val viewModel: PurchaseFetcher, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(disposableEffectScope: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers one more observer; the returned result unregisters it on dispose
                val counter = viewModel.observerCount
                var value: Any?
                do {
                    value = counter.value
                } while (!counter.compareAndSet(value as Int, (value as Number).toInt() + 1))
                return DisposeCallbacks(14, viewModel)
            }
            else -> {
                val job = disposableEffectScope as a3.h_2?
                if (job != null) {
                    viewModel.handleResult(job)
                }
                return Unit
            }
        }
    }
}
