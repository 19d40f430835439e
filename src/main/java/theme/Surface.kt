package theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's theme around a screen's content (`show(darkTheme, dynamicColor, content)`): Material 3
 * colours, the wallpaper's when asked for and the system has them, on a surface.
 */
object Surface {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(darkTheme: Boolean, dynamicColor: Boolean, content: Any, composer: app.tasks.Composer, changed: Int) {
        val body: @Composable () -> Unit = p0.d.asContent(content)
        h0.o.of(composer).emit {
            val context = LocalContext.current
            val colorScheme = when {
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
                darkTheme -> darkColorScheme()
                else -> lightColorScheme()
            }
            MaterialTheme(colorScheme = colorScheme) { Surface(content = body) }
        }
    }
}
