package G3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `G3.h_2`: icon getters `q()` (share) and `s()` (collapse, KeyboardArrowUp in the core icon set). */
object h_2 {
    @JvmStatic fun q(): ImageVector = Icons.Filled.Share
    @JvmStatic fun s(): ImageVector = Icons.Filled.KeyboardArrowUp
}
