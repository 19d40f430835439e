/*
 * Shows a centred bold time text whose styling depends on search, delay and reminder-basis state,
 * and in the default case adds a small unit label beneath it. The label is "min" when the reminder
 * basis is RELATIVE, and otherwise the formatHolder instant formatted as a New York local time.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings.ReminderTimeBasis
import app.display.DisplayTrip
import app.ui.theme.DelaysColor
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

class TimeLabelContent(
    private val isSearching: Boolean,
    private val stopInfo: DisplayTrip,
    private val timeoutMillis: Long,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val directionState: MutableState<ReminderTimeBasis>,
    private val timeFormatter: DateTimeFormatter,
    private val formatHolder: Instant
) {
    @Composable
    fun Content(text: String) {
        // Branches are tried in order, so a searching label never gets the delay colour, even when
        // the trip is delayed.
        when {
            isSearching -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            stopInfo.isDelayed -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = DelaysColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // In relative mode, a timeout of zero or less on an assigned stop that is neither
            // first nor last shows the text alone; for example, timeoutMillis 0 at a middle
            // assigned stop drops the "min" label.
            directionState.value == ReminderTimeBasis.RELATIVE && timeoutMillis < 1 && !isFirst &&
                stopInfo.isAssigned && !isLast -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            else -> {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 36.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Reached only when no branch above matched, so in relative mode this means a
                    // positive timeout, the first or last stop, or an unassigned trip.
                    val label = if (directionState.value == ReminderTimeBasis.RELATIVE) {
                        "min"
                    } else {
                        // The zone is fixed, so the clock time shown is the same whatever the
                        // device's zone is.
                        val zoneId = TimeZone.of("America/New_York")
                        // The kotlinx Instant becomes a local date-time in that zone and then a
                        // java.time LocalDateTime, which is the type DateTimeFormatter formats.
                        val ldt = formatHolder.toLocalDateTime(zoneId).toJavaLocalDateTime()
                        timeFormatter.format(ldt)
                    }
                    Text(
                        text = label,
                        modifier = Modifier.padding(horizontal = 36.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
