package alerts

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.platform.LocalUriHandler
import app.billing.TransitViewModel
import app.display.DetailedDisplayStation
import app.route.ui.ServiceAlertsContent

/**
 * The first item of a station's list (kind 0): its service alerts ([ServiceAlertsContent]), MTA
 * notices only when [showNotices]; route ids in the texts draw from [inlineContent].
 */
class HeaderItem(
    val kind: Int,
    val station: DetailedDisplayStation,
    val inlineContent: Map<*, *>,
    val viewModel: TransitViewModel,
    val showNotices: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /** Called as a lazy item with its scope, the composer and the changed flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as h0.o).emit {
            ServiceAlertsContent(
                station, showNotices, LocalUriHandler.current, viewModel, inlineContent as Map<String, InlineTextContent>,
            ).invoke()
        }
        return Unit
    }
}
