package app.route.ui

import android.content.Context
import android.widget.Toast
import app.billing.TransitViewModel
import app.display.DisplayTrip

/**
 * The alert menu's "Track train" entry ([DepartureDropdownMenu]): closes the menu and, with the
 * paid tier ([paid]), opens the trip tracker's sheet; without it, says that tracking needs it.
 */
@Suppress("UNUSED_PARAMETER")
class TripMenuClickAction(
    val trip: DisplayTrip,
    val viewModel: TransitViewModel,
    val context: Context,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val paid: app.tasks.M0_2<*>,
    val sheetOpen: app.tasks.W_2<Boolean>,
) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        if (paid.value == true) {
            sheetOpen.value = true
        } else {
            Toast.makeText(context, "Trip Tracker needs Subway Now+.", Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
