package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import h0.BridgedLocal

/** Bridge for the readable name `material.ColorLocals`: `localColors` is LocalColorScheme, `tokenColor` [e0.M_2.e]. */
object ColorLocals {
    @JvmField val localColors = BridgedLocal { AppColors(MaterialTheme.colorScheme) }

    @JvmStatic
    fun tokenColor(token: (ColorScheme) -> Color, composer: app.tasks.Composer): Long = e0.M_2.e(token, h0.o.of(composer))
}
