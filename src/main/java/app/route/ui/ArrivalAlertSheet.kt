package app.route.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.TransitViewModel
import app.display.DisplayTrip

/**
 * The arrival notification sheet: how many minutes before [trip] reaches the stop [stopId] (it is
 * [minutes] away) the phone should be notified, as [StationSheetContent] lists them. Picking one,
 * or dismissing the sheet, runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun ArrivalAlertSheet(
    viewModel: TransitViewModel,
    context: Context,
    minutes: Long,
    trip: DisplayTrip,
    stopId: String,
    onDismiss: Function0<*>,
    composer: h0.o,
    changed: Int,
) {
    val close = { onDismiss.invoke(); Unit }
    composer.emit {
        ModalBottomSheet(onDismissRequest = close) {
            Text("Notify me", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
            StationSheetContent(context, trip, stopId, minutes, viewModel, close).invoke(this, h0.o.current, 0)
        }
    }
}
