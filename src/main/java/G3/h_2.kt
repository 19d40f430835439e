package G3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `G3.h_2`: `q()` is an icon getter (the share icon). */
object h_2 {
    @JvmStatic fun q(): ImageVector = Icons.Filled.Share
}
