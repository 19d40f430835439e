package app.route.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.display.DetailedDisplayTrip
import app.display.DisplayRoute

/**
 * The trip menu's share entry (kind 1): offers the train's link to other apps through the system
 * share sheet, titled with the train ("X train to Maple Street"), and closes the menu.
 */
@Suppress("UNUSED_PARAMETER")
class ShareAction(
    val context: Context,
    val url: String,
    val route: DisplayRoute,
    val trip: DetailedDisplayTrip,
    val menuExpanded: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "${route.name} train to ${trip.destinationName}")
            .putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
