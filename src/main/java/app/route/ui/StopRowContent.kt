/*
 * Wraps two unrelated renderings in one composable lambda class. The private constructor stores a
 * tag, a position and two untyped values, and invoke casts them back according to the tag. The
 * stop row shows the station name on one ellipsized line, with a bold "Next stop: " prefix at
 * position 0, and adds an accessibility status when the station's data lists the shown direction.
 * The widget path runs the DataStore data through FlowTransform and collects it as state, starting
 * from the initial snapshot.
 */
package app.route.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.display.DisplayTripStop
import app.model3.Direction
import app.transit2.accessibilityStatus
import widget.FlowTransform
import widget.RouteStatusContent
import widget.RouteStatusSnapshot
import widget.WidgetRepository
import widget.dataStore
import com.google.android.gms.internal.measurement.v1_2
import kotlinx.coroutines.flow.Flow

// Variant 0 draws a stop row, variant 1 the route status content of a widget.
class StopRowContent private constructor(
    private val `$variant`: Int,
    private val `$position`: Int,
    private val `$data`: Any,
    private val `$action`: Any?,
) : @Composable () -> Unit {

    /**
     * Tag 0: the stop becomes the data and the direction the action value, matching the casts in
     * the first branch.
     */
    constructor(position: Int, stop: DisplayTripStop, displayDirection: Direction) : this(0, position, stop, displayDirection)

    /**
     * Tag 1: the repository is the data and the possibly null initial snapshot is the action
     * value.
     */
    constructor(widgetRepo: WidgetRepository, position: Int, initial: RouteStatusSnapshot?) : this(1, position, widgetRepo, initial)

    @Composable
    override fun invoke() {
        // Any tag other than 0 goes to the widget branch. Only the two public constructors set the
        // tag, so each branch's casts match what its constructor stored.
        when (`$variant`) {
            0 -> {
                val stop = `$data` as DisplayTripStop
                val displayDirection = `$action` as Direction
                val stationName = stop.station.name
                val accessibility = stop.station.accessibility
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (`$position` == 0) {
                        Text(
                            buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("Next stop: ")
                                }
                                append(stationName)
                            },
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    } else {
                        Text(
                            stationName,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // With no accessibility data, or data whose directions lack displayDirection,
                    // neither the 4 dp spacer nor the status is drawn.
                    if (accessibility != null && accessibility.directions.contains(displayDirection)) {
                        Spacer(modifier = Modifier.width(4.dp))
                        accessibilityStatus(accessibility, false, null, h0.o(currentComposer), 0, 4)
                    }
                }
            }
            else -> {
                val widgetRepo = `$data` as WidgetRepository
                val state = widgetRepo.context.dataStore.data
                // The transformed flow, built from the position and the repository, is cast
                // unchecked to nullable snapshots; the initial snapshot is shown until it first
                // emits.
                @Suppress("UNCHECKED_CAST")
                val stateVal = (FlowTransform(state, `$position`, widgetRepo, 0) as Flow<RouteStatusSnapshot?>)
                    .collectAsState(`$action` as RouteStatusSnapshot?)
                v1_2.c(null) {
                    // Reading stateVal.value inside this lambda makes the content recompose each
                    // time the collected state changes.
                    RouteStatusContent(stateVal.value)
                }
            }
        }
    }
}
