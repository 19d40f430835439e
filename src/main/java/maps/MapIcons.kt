package maps

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `maps.MapIcons`: the outlined-map icon cache the icon files fill, and the Close icon getter. */
object MapIcons {
    @JvmField var mapIcon: ImageVector? = null
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
}
