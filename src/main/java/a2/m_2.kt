package a2

import androidx.glance.GlanceModifier

/** Bridge for the renamed `GlanceModifier` companion: `a` is the empty modifier. */
object m_2 {
    @JvmField val a: GlanceModifier = GlanceModifier
}
