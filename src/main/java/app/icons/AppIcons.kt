package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the map screen (only material-icons-core is at hand, so core look-alikes). */
object AppIcons {
    /** The cross marking the map centre, where nearby stations are looked for. */
    fun centerMarker(): ImageVector = Icons.Filled.Add
}
