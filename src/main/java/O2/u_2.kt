package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `O2.u_2`: `n()` is an icon getter (Close). */
object u_2 {
    @JvmStatic fun n(): ImageVector = Icons.Filled.Close
}
