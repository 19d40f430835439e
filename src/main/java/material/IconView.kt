package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `material.IconView`: `icon(...)` is material3 `Icon` ([e0.v0_2.b]). */
object IconView {
    @JvmStatic
    fun icon(imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: app.tasks.Composer, changed: Int, default: Int) =
        e0.v0_2.b(imageVector, contentDescription, modifier, tint, h0.o.of(composer), changed, default)
}
