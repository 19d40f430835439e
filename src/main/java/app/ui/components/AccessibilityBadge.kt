package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.model3.Accessibility
import app.model3.Direction

/**
 * The accessible-station mark of a station card: full when both directions are accessible, dimmed
 * when only one is, with the advisories (outages) read out as its description.
 */
@Composable
fun AccessibilityBadge(accessibility: Accessibility) {
    val both = accessibility.directions.containsAll(listOf(Direction.NORTH, Direction.SOUTH))
    val description = (listOf(if (both) "Accessible" else "Partially accessible") + accessibility.advisories)
        .joinToString(". ")
    Icon(
        Icons.Filled.Info,
        contentDescription = description,
        tint = if (both) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    )
}
