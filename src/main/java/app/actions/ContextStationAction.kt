package app.actions

import android.content.Context
import android.content.Intent
import app.display.DetailedDisplayStation

/**
 * The station menu's share entry (kind 3): offers the station link to other apps through the
 * system share sheet, titled with the station's name, and closes the menu.
 */
class ContextStationAction(
    val context: Context,
    val url: String,
    val station: DetailedDisplayStation,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, station.name)
            .putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
