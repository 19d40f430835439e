/*
 * Builds a material3 Surface from positional arguments and a default mask. The content is passed
 * through p0.d.asContent before composer.emit. Inside emit, each slot whose bit is set falls back
 * to a default, packed colours are unpacked with color, and the Float elevations become dp.
 */
package e0

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import h0.color
import h0.dflt

/**
 * Bridge for material3 `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
 * border, content)`. R8 dropped border (6); colours come packed, elevations as Dp values in Float.
 */
object G2_2 {
    /**
     * Mask bits 0 through 5 are read. With its bit clear, a null modifier or shape throws on its
     * non-null assertion.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: h0.o, changed: Int, default: Int,
    ) {
        val realContent: @Composable () -> Unit = p0.d.asContent(content)
        composer.emit {
            // The surface colour is resolved first because a defaulted content colour is derived
            // from it. With bits 2 and 3 both set, the content colour is contentColorFor the
            // scheme's surface colour.
            val surfaceColor = if (default.dflt(2)) MaterialTheme.colorScheme.surface else color(color)
            // The defaults here are RectangleShape and 0.dp for both elevations.
            Surface(
                modifier = if (default.dflt(0)) Modifier else modifier!!,
                shape = if (default.dflt(1)) RectangleShape else shape!!,
                color = surfaceColor,
                contentColor = if (default.dflt(3)) contentColorFor(surfaceColor) else color(contentColor),
                tonalElevation = if (default.dflt(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (default.dflt(5)) 0.dp else shadowElevation.dp,
                content = realContent,
            )
        }
    }
}
