package w

import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth

/**
 * Bridge for an R8-merged holder of Glance layout statics under a renamed name. Each member is the
 * library function its callers use.
 */
object b_2 {
    /** `GlanceModifier.fillMaxWidth()`. */
    @JvmStatic
    fun k(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()
}
