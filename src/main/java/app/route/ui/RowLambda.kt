/*
 * Renders one of two rows, fixed by the constructor that built it. Kind 0 is a dropdown menu entry
 * whose click runs TripActionCallback. Kind 1 is a Glance row with the route icon and a weighted
 * column that ColumnLambda draws as kind 2. Each constructor sets the fields its kind uses and
 * nulls the rest, and invoke relies on that pairing through casts and !! assertions.
 */
package app.route.ui

import android.content.Context
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.model3.Route
import app.settings.ReminderTimeBasis

class RowLambda {
    // Menu entry at the end of the lazy list
    constructor(
        viewModel: TransitViewModel,
        context: Context,
        destination: DetailedDisplayTrip?,
        highContrast: Boolean,
        onClick: () -> Unit
    ) {
        // For kind 0, viewModel and clickAction must be non-null, since invoke asserts them.
        this.kind = 0
        this.context = context
        this.payload = destination
        this.highContrast = highContrast
        this.viewModel = viewModel
        this.clickAction = onClick
        this.stops = null
        this.reminderTimeBasis = null
    }

    // Row content with the route icon and its destinations
    constructor(
        context: Context,
        station: Route,
        highContrast: Boolean,
        stops: List<Destination>,
        style: ReminderTimeBasis
    ) {
        // Only this constructor gives kind 1, so stops and reminderTimeBasis are always set
        // whenever the kind 1 branch runs.
        this.kind = 1
        this.context = context
        this.payload = station
        this.highContrast = highContrast
        this.stops = stops
        this.reminderTimeBasis = style
        this.viewModel = null
        this.clickAction = null
    }

    private val context: Context
    private val payload: Any?
    private val highContrast: Boolean
    private val stops: List<Destination>?
    private val reminderTimeBasis: ReminderTimeBasis?
    private val viewModel: TransitViewModel?
    private val clickAction: (() -> Unit)?
    private val kind: Int

    @Composable
    operator fun invoke(scope: Any) {
        if (this.kind == 0) {
            val destination = this.payload as DetailedDisplayTrip?
            val viewModel = this.viewModel!!
            val clickAction = this.clickAction!!
            // Keyed on every value it captures, the callback is rebuilt only when one of them
            // changes, so the menu item keeps the same onClick across recompositions otherwise.
            val onClick = remember(viewModel, this.context, destination, this.highContrast, clickAction) {
                TripActionCallback(
                    viewModel = viewModel,
                    context = this.context,
                    destination = destination,
                    highContrast = this.highContrast,
                    clickAction = clickAction
                )
            }
            DropdownMenuItem(
                text = ButtonStyles.SubtitleLambda,
                onClick = onClick,
                leadingIcon = ButtonStyles.CaptionLambda
            )
        } else {
            val route = this.payload as Route
            val routeName = route.name
            // A resource id of 0 counts as no icon, and the row then starts directly with the text
            // column.
            val resId = IconResources.getRouteIcon(this.context, routeName, false)

            if (resId != 0) {
                // Railroad Icon
                Image(
                    provider = ImageProvider(resId),
                    contentDescription = "$routeName train",
                    modifier = GlanceModifier.size(16.dp)
                )
            }

            // The cast requires invoke to be called from a Glance Row, because defaultWeight
            // exists only on RowScope. With it, the column takes the row's remaining width after
            // the icon.
            val rowScope = scope as RowScope
            Column(
                modifier = with(rowScope) { GlanceModifier.defaultWeight() }.padding(start = 4.dp)
            ) {
                // The stops!! assertion holds because only the second constructor, which always
                // sets stops, produces this branch.
                ColumnLambda(2, route, stops!!, reminderTimeBasis, highContrast)(this)
            }
        }
    }
}
