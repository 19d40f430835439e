package material

import androidx.compose.material3.MaterialTheme
import h0.BridgedLocal

/** Bridge for the readable name `material.TypographyLocals`: `localTypography` is LocalTypography, read as an [AppTypography]. */
object TypographyLocals {
    @JvmField val localTypography = BridgedLocal { AppTypography(MaterialTheme.typography) }
}
