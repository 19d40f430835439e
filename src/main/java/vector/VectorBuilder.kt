package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Bridge for the readable name `vector.VectorBuilder`: `ImageVector.Builder` as the `$default`
 * constructor is called (name, default width and height in dp, viewport, tint, blend mode,
 * autoMirror, mask; the icon files default tint and blend mode), and the outlined `addPath`.
 */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** `addPath(pathData, fill = brush)` with the other path attributes at their defaults. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, pathData: List<PathNode>, fill: Brush) {
            builder.builder.addPath(pathData = pathData, fill = fill)
        }
    }
}
