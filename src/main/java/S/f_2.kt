package S

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Bridge for the renamed `RoundedCornerShapeKt` facade: `a` is `RoundedCornerShape(size.dp)`. */
object f_2 {
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    // ---- station UI (TransitUiKt) ----

    /** `CircleShape`, the facade's one field. */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
