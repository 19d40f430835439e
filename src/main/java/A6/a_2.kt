package A6

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import app.route.ui.AboutScreenComposables
import app.settings.WhatsNew
import app.ui.info.ContentLambda

/**
 * R8-merged list builders of the app, picked by [kind]: 8 is the licence list's footer, a "Close"
 * button running [captured] (a `() -> Any?`); 9 is the what's-new sheet's list, one row per
 * feature of [captured] (a [WhatsNew]).
 */
class a_2(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        when (kind) {
            8 -> list.item {
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as () -> Any?
                TextButton(onClick = { onClick() }, content = p0.d.asContent(AboutScreenComposables.closeButtonLambda))
            }
            else -> N.i.n(list, (captured as WhatsNew).features.size, null, p0.d(ContentLambda(3, captured), true, 1571555555), 6)
        }
        return Unit
    }
}
