package G0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** Bridge for the renamed `VectorKt`: `a` is DefaultFillType. */
object I_2 {
    val a: PathFillType get() = DefaultFillType
}
