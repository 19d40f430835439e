/*
 * Draws one icon button for a lazy-list item whose opacity shows whether the station serves the
 * direction picked by variant, and whose action is built around the shared callback state. Opacity
 * stays at 1 whenever selectedState is false; otherwise it drops to 0.5 unless the station lists
 * the direction.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.display.DetailedDisplayStation
import app.model3.Direction
import app.transit.compose.WidgetUtils

class ArrowItemContent(
    private val route: DetailedDisplayStation,
    private val selectedState: State<Boolean>,
    private val callback: MutableState<Any?>,
    private val variant: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        val accessibility = route.accessibility

        // Variant 0 checks the northbound direction, any other variant the southbound one
        val expectedDirection = if (variant == 0) Direction.NORTH else Direction.SOUTH
        val directionContainsExpected = accessibility?.directions?.contains(expectedDirection) ?: false

        // Dimmed while the state is set and the station does not list the direction
        val alpha = when {
            !selectedState.value -> 1.0f
            // A station with no accessibility data counts as not listing the direction.
            accessibility == null -> 0.5f
            directionContainsExpected -> 1.0f
            else -> 0.5f
        }

        val modifier = D6.h_2.j(Modifier, alpha)
        // Built once and kept across recompositions, so later changes to callback or variant do
        // not reach it; variant 0 passes 6, any other value passes 7.
        val action = remember { ToggleStateAction(callback, if (variant == 0) 6 else 7) }
        WidgetUtils.buildIconButtonSection(modifier, action)
    }
}
