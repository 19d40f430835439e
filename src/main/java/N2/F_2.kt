package N2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `N2.F_2`: `w()` is an icon getter (the overflow menu icon). */
object F_2 {
    @JvmStatic fun w(): ImageVector = Icons.Filled.MoreVert
}
