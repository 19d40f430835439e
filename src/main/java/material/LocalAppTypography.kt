package material

import androidx.compose.material3.MaterialTheme
import h0.BridgedLocal

/** Bridge for the readable name `material.LocalAppTypography`: `value` is LocalTypography, read as an [AppTypography]. */
object LocalAppTypography {
    @JvmField val value = BridgedLocal { AppTypography(MaterialTheme.typography) }
}
