package g0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Bridge for the renamed (internal) material3 `DialogTokens`: `a` is ContainerShape (the extra-large
 * corner shape), `b` is HeadlineColor (onSurface). The real token enums are internal, so a token
 * here is the reading it stands for; [e0.j2_2] and [e0.M_2] resolve them in the current theme.
 */
object c_2 {
    @JvmField val a: (Shapes) -> Shape = { it.extraLarge }
    @JvmField val b: (ColorScheme) -> Color = { it.onSurface }
}
