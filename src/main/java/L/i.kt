package L

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Bridge for the renamed `Arrangement` (fields named in declaration order: a Start ... f SpaceEvenly). */
object i {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    /** `Arrangement.spacedBy(space)`. */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
