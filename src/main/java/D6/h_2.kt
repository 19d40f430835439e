package D6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `D6.h_2`: `j` is `Modifier.alpha(alpha)`; `o` an icon cache that icon files fill. */
object h_2 {
    @JvmField var o: ImageVector? = null

    @JvmStatic fun j(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
