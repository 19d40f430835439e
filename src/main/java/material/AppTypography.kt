package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Bridge for the readable name `material.AppTypography` (the typography read from its local): the
 * styles under the names the files gave them (header titleMedium, body bodyMedium, caption bodySmall,
 * label labelSmall, button labelLarge, item bodyLarge).
 */
class AppTypography(t: Typography) {
    @JvmField val headerStyle: TextStyle = t.titleMedium
    @JvmField val bodyStyle: TextStyle = t.bodyMedium
    @JvmField val captionStyle: TextStyle = t.bodySmall
    @JvmField val labelStyle: TextStyle = t.labelSmall
    @JvmField val buttonStyle: TextStyle = t.labelLarge

    // ---- about sheet (the app-icon rows) ----
    @JvmField val itemStyle: TextStyle = t.bodyLarge
}
