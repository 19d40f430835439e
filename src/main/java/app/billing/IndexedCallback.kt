package app.billing

import app.route.ui.AboutScreenComposables

/**
 * A list builder picked by [kind]. Kind 4: the licence list's header, its "Third-Party
 * Libraries" title item.
 */
class IndexedCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        N.i.l(scope as androidx.compose.foundation.lazy.LazyListScope, AboutScreenComposables.thirdPartyLibrariesLambda, 3)
        return Unit
    }
}
