package vectors

import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `vectors.VectorIcons`: `busIcon` is the bus icon (the same look-alike as `a.a_2.D`). */
object VectorIcons {
    @JvmStatic
    fun busIcon(): ImageVector = a.a_2.D()
}
