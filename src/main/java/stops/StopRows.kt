package stops

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.billing.TransitViewModel
import app.model3.Station
import app.model3.Direction

/** Rows of a line's stop list. */
object StopRows {
    /**
     * One stop of a line: its name, the other part of its name below, and an arrow for the way the
     * line's trains leave it ([direction], already turned for a stop where the line runs
     * reversed). A tap hands the stop's id to [onClick].
     */
    @JvmStatic
    fun StopItemRow(
        stop: Station, direction: Direction, expanded: Boolean?, viewModel: TransitViewModel,
        onClick: M6.g_2<Any?, Any?, Any?, Any?>, composer: h0.o, changed: Int,
    ) = composer.emit {
        ListItem(
            headlineContent = { Text(stop.name) },
            modifier = Modifier.clickable { onClick(stop.id, null, null) },
            supportingContent = stop.secondaryName?.let { { Text(it) } },
            trailingContent = {
                Icon(
                    if (direction == Direction.NORTH) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = if (direction == Direction.NORTH) "Northbound" else "Southbound",
                )
            },
        )
    }
}
