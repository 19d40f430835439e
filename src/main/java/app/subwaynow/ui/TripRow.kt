package app.subwaynow.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.TransitViewModel
import app.display.DisplayTrip
import app.display.DisplayUpcomingTrip
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import kotlinx.datetime.Instant

/** An R8-outlined read of a Boolean state. */
fun getBooleanValue(state: app.tasks.M0_2<*>): Boolean = state.value as Boolean

/**
 * One train of a station's direction list: its route bullet, where it ends ("Last stop" when it
 * ends at this station, [isRiding]), where it is now when [active] (its next stop and track), and
 * its time here. Times are counted as the settings say (minutes or New York clock time), or, when
 * the station is opened from a trip ([time]), from that trip's time here ("+N min"), the trip
 * itself ([accessible]) reading "You". A tap hands the route and trip ids to [destination].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun buildTripRow(
    viewModel: TransitViewModel,
    trip: DisplayTrip,
    now: Instant,
    stationName: String,
    active: Boolean,
    accessible: Boolean,
    time: Boolean,
    isRiding: Boolean,
    isFollowing: Boolean,
    destination: Function2<*, *, *>,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val etaFormat = remember(context) { SettingsStore(context).reminderTimeBasis }.collectAsState(ReminderTimeBasis.RELATIVE).value
    val upcoming = DisplayUpcomingTrip(trip.id, trip.isAssigned, trip.isDelayed, trip.arrivalTime)
    val eta = if (time) {
        upcoming.describeStopTime(now, if (accessible) trip.id else "", false)
    } else {
        upcoming.formatEta(false, etaFormat)
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = destination as (Any?, Any?) -> Any?
    Row(
        modifier.fillMaxWidth().clickable { onClick(trip.route.id, trip.id) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(28.dp).background(parseColor(trip.route.color), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(trip.route.name, color = parseColor(trip.route.textColor), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(if (isRiding) "Last stop" else trip.destinationName, style = MaterialTheme.typography.bodyLarge)
            if (active) {
                val track = trip.trackLabel?.let { ", track $it" } ?: ""
                Text("Next stop: ${trip.nextStopName}$track", style = MaterialTheme.typography.bodySmall)
            }
        }
        Text(
            eta,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = if (accessible) FontWeight.Bold else null,
        )
    }
}

private fun parseColor(color: String): Color =
    Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))
