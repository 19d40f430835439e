package app.trips

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.model3.StopIdNormalizer
import app.route.ui.TransitItemsContent
import app.route.ui.TripActionCallback
import kotlinx.datetime.Clock

/** An R8-merged holder of trip composables under a readable name. Other members go in their own blocks. */
object TripDirection {
    // ---- trip tracker ----

    /**
     * The trip tracker's sheet for [trip]: the stops still ahead (all of them for a delayed trip),
     * a tap on one tracking the trip to it from the stop [label] (where the rider boards; none when
     * it is not on the trip), and a last entry tracking it with no destination. [expanded] goes to
     * startNavigation as its startByBoarding flag. Either entry, or dismissing the sheet, runs
     * [onClick]. SheetContent lists the same through StationListBuilder, which does not build yet
     * (its closing entry, RowLambda, shares a class with a widget row).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TripRow(
        journey: TransitViewModel,
        context: Context,
        trip: DetailedDisplayTrip,
        expanded: Boolean,
        label: String,
        onClick: Function0<*>,
        composer: app.tasks.Composer,
        changed: Int,
        mask: Int,
    ) {
        h0.o.of(composer).emit { TrackerSheet(journey, context, trip, expanded, label, onClick) }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TrackerSheet(
        journey: TransitViewModel,
        context: Context,
        trip: DetailedDisplayTrip,
        expanded: Boolean,
        label: String,
        onClick: Function0<*>,
    ) {
        val onDone = functions.Action0 { onClick.invoke() }
        ModalBottomSheet(onDismissRequest = { onClick.invoke() }) {
            val now = Clock.System.now()
            val stops = trip.stops.filter { trip.isDelayed || it.time > now }
            val boarding = trip.stops.firstOrNull { StopIdNormalizer.sameStation(it.id, label) }
            Text("Track train", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
            LazyColumn {
                items(stops.size) { index ->
                    TransitItemsContent(stops, journey, context, trip, expanded, boarding, onDone).invoke(this, index, h0.o.current, 0)
                }
                item {
                    DropdownMenuItem(
                        text = { Text("No destination") },
                        onClick = { TripActionCallback(journey, context, trip, expanded, onDone, 0).invoke() },
                    )
                }
            }
        }
    }
}
