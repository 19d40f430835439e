package A6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `A6.r_2`: icon getters `o()` (Check) and `t()` (Star). */
object r_2 {
    @JvmStatic fun o(): ImageVector = Icons.Filled.Check
    @JvmStatic fun t(): ImageVector = Icons.Filled.Star
}
