@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m2

import androidx.glance.unit.Dimension

/** Bridge for Glance's renamed (internal) `Dimension` values: `a` is `Dimension.Expand`. */
object d {
    @JvmField val a: Any = Dimension.Expand
}
