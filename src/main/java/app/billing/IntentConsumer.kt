/*
 * Passes each incoming Intent to pendingDeepLink first, then parses it and stores the result as
 * navController's value only when parsing gives non-null.
 */
package app.billing

import android.content.Intent
import app.transit2.DeepLinkParser

class IntentConsumer(val pendingDeepLink: t2.B_2, val navController: app.tasks.W_2<Any?>) : I1.a_2 {
    override fun accept(p0: Any?) {
        val intent = p0 as Intent
        pendingDeepLink.handleDeepLink(intent)
        val parsed = DeepLinkParser.parseDeepLink(intent)
        if (parsed != null) {
            navController.value = parsed
        }
    }
}
