package G0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Bridge for the renamed `ImageVector.Builder`, built through its `$default` constructor (name,
 * default width and height in dp, viewport, tint, blend mode, autoMirror, mask; files default tint
 * and blend mode). `b()` is build(); the static `a` is the outlined `addPath(pathData, fill = brush)`.
 */
class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, pathData: List<PathNode>, fill: Brush) {
            builder.builder.addPath(pathData = pathData, fill = fill)
        }
    }
}
