/*
 * Draws small per-row composable pieces for several lists, choosing the layout by kind and casting
 * the untyped payload and extra captures back to the types that kind needs. Kind 0 is the radio
 * option row used inside OptionListContent's option list. Kind 1 and the default kind draw a
 * selection mark only when the captured selection matches the item's station id. Kinds 2 and 3
 * draw a station's borough label, followed by an accessibility indicator when it covers the given
 * direction. Callers must pair each kind with the payload and extra types its branch casts to.
 */
package app.route.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.routes.ui.checkIcon
import app.display.DisplayStation
import app.display.DisplayTripPastStop
import app.display.DisplayTripStop
import app.model3.Direction
import app.model3.Station as Station2
import app.settings.LabeledOption
import widget.SelectedIcon
import widget.StationWidgetConfig as StationSelection
import app.transit2.accessibilityStatus

/**
 * Kind values: 0 option row, 1 DisplayStation check mark, 2 DisplayTripPastStop label, 3
 * DisplayTripStop label, and anything else a Station selection mark.
 */
@Suppress("UNCHECKED_CAST")
class OptionRowContent(
    private val payload: Any?,
    private val kind: Int,
    /** Second capture, used by every kind besides [payload]. */
    private val extra: Any?,
) : (Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                // payload is the current selection and may be null; since option is non-null, a
                // null selection marks no row.
                val selection = payload as LabeledOption?
                val option = extra as LabeledOption
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the button itself takes no input and the enclosing row's
                    // selectable modifier handles clicks.
                    RadioButton(
                        selected = selection == option,
                        onClick = null,
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        text = option.getLabel(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
            1 -> {
                val station = payload as DisplayStation
                val selectionState = extra as State<String?>
                // The check icon appears only when the state's id equals this station's id, so at
                // most the matching station in the list is marked.
                if (selectionState.value == station.id) {
                    Icon(checkIcon(), contentDescription = "On")
                }
            }
            2 -> {
                val station = (payload as DisplayTripPastStop).station
                val direction = extra as Direction?
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label take the remaining width and ellipsize on a single
                    // line, keeping the accessibility indicator at the end of the row.
                    Text(
                        text = station.borough.label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.secondary,
                        fontStyle = FontStyle.Italic,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    val dirs = station.accessibility
                    // The indicator shows only when the station has accessibility data whose
                    // directions include this direction; a null station.accessibility hides it.
                    if (dirs != null && dirs.directions.contains(direction)) {
                        Spacer(modifier = Modifier.size(4.dp))
                        accessibilityStatus(dirs, false, null, h0.o.current, 0, 0)
                    }
                }
            }
            3 -> {
                val station = (payload as DisplayTripStop).station
                val direction = extra as Direction?
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same layout and indicator rule as kind 2, but for a DisplayTripStop, with
                    // the borough label prefixed by "Maybe: ".
                    Text(
                        text = "Maybe: ${station.borough.label}",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.secondary,
                        fontStyle = FontStyle.Italic,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    val dirs = station.accessibility
                    if (dirs != null && dirs.directions.contains(direction)) {
                        Spacer(modifier = Modifier.size(4.dp))
                        accessibilityStatus(dirs, false, null, h0.o.current, 0, 0)
                    }
                }
            }
            else -> {
                val settingsState = extra as MutableState<StationSelection?>
                val selected = settingsState.value
                val station = payload as Station2
                // The safe call turns a missing widget selection into null, which never equals a
                // non-null station id, so no mark is drawn then.
                if (selected?.stationId == station.id) {
                    SelectedIcon()
                }
            }
        }
    }

    /**
     * Runs content with the caller's composer, so this row piece can be handed to slots that
     * expect a composable function.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda is compiled to a (Composer, Int) function.
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
