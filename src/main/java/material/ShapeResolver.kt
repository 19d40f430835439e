package material

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** Bridge for the readable name `material.ShapeResolver`: `resolve(token, composer)` is the theme shape of a token ([e0.j2_2.a]). */
object ShapeResolver {
    @JvmStatic fun resolve(token: (Shapes) -> Shape, composer: app.tasks.Composer): Shape = e0.j2_2.a(token, h0.o.of(composer))
}
