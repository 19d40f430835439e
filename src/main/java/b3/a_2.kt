package b3

import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for an R8-merged holder of an icon cache: `a` holds the Filled.DirectionsRailway vector once built. */
object a_2 {
    @JvmField var a: ImageVector? = null
}
