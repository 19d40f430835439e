package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** Bridge for the readable name `vector.VectorDefaults`: `fillType` is DefaultFillType. */
object VectorDefaults {
    val fillType: PathFillType get() = DefaultFillType
}
