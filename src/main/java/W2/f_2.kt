package W2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

/** Bridge for the R8-merged holder `W2.f_2`: `H` is `painterResource(id)`, `y()` an icon getter. */
object f_2 {
    @JvmStatic fun H(id: Int, composer: h0.o): Painter = composer.read { painterResource(id) }

    @JvmStatic fun y(): ImageVector = Icons.Filled.Info

    // ---- station UI (TransitUiKt) ----

    /** Cache of the Filled.DirectionsBoat vector that connectionModeIcon builds. */
    @JvmField var a_3: androidx.compose.ui.graphics.vector.ImageVector? = null
}
