package app.directions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `app.directions.BothDirectionsIcon`: an up-and-down icon (core icons' look-alike: three bars). */
object BothDirectionsIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Menu
}
