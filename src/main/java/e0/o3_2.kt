package e0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Bridge for the renamed `Typography`: the compiled form reads its styles by their R8 field names (declaration order a..o). */
class o3_2(t: Typography) {
    @JvmField val d: TextStyle = t.headlineLarge
    @JvmField val f: TextStyle = t.headlineSmall
    @JvmField val g: TextStyle = t.titleLarge
    @JvmField val h: TextStyle = t.titleMedium
    @JvmField val i: TextStyle = t.titleSmall
    @JvmField val j: TextStyle = t.bodyLarge
    @JvmField val k: TextStyle = t.bodyMedium
    @JvmField val l: TextStyle = t.bodySmall
    @JvmField val o: TextStyle = t.labelSmall
}
