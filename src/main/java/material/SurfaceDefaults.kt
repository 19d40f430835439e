package material

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/**
 * Bridge for the readable name `material.SurfaceDefaults` (AlertDialogDefaults under other names):
 * `ELEVATION` is TonalElevation ([e0.a_2.a]); `colors(token, composer)` resolves a shape token ([e0.j2_2.a]).
 */
object SurfaceDefaults {
    @JvmField val ELEVATION: Float = e0.a_2.a

    @JvmStatic fun colors(token: (Shapes) -> Shape, composer: app.tasks.Composer): Shape = e0.j2_2.a(token, h0.o.of(composer))
}
