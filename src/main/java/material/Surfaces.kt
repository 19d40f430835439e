package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Bridge for the readable name `material.Surfaces`: `surface(...)` is material3 `Surface` ([e0.G2_2.a]). */
object Surfaces {
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: app.tasks.Composer, changed: Int, default: Int,
    ) = e0.G2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, h0.o.of(composer), changed, default)
}
