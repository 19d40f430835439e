package stops

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `stops.StopIdNormalizer` (an R8-merged holder): `icon` is material3's `Icon(imageVector, ...)`, as `e0.v0_2.b`. */
object StopIdNormalizer {
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: app.tasks.Composer, changed: Int, default: Int,
    ) = e0.v0_2.b(imageVector, contentDescription, modifier, tint, h0.o.of(composer), changed, default)
}
