@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h2

import androidx.glance.GlanceModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.unit.Dimension

/**
 * Bridge for Glance's renamed (internal) `HeightModifier(height)`; the height is a [m2.d] value.
 */
fun l_2(height: Any): GlanceModifier = HeightModifier(height as Dimension)
