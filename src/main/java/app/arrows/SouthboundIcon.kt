package app.arrows

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `app.arrows.SouthboundIcon`: the downward arrow icon (core icons' look-alike). */
object SouthboundIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.KeyboardArrowDown
}
