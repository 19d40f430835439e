package e0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import h0.color
import h0.dflt

/**
 * Bridge for material3 `Icon(imageVector, contentDescription, modifier, tint)`; bits 2 and 3 of `$default`
 * mark modifier and tint. Icon caches come in as nullable fields, filled before the call.
 */
object v0_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: h0.o, changed: Int, default: Int,
    ) {
        composer.emit {
            Icon(
                imageVector = imageVector!!,
                contentDescription = contentDescription,
                modifier = if (default.dflt(2)) Modifier else modifier!!,
                tint = if (default.dflt(3)) LocalContentColor.current else color(tint),
            )
        }
    }
}
