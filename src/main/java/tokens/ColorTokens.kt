package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Bridge for the readable name `tokens.ColorTokens`: `iconToken` is the dialog headline colour token ([g0.c_2.b]). */
object ColorTokens {
    @JvmField val iconToken: (ColorScheme) -> Color = g0.c_2.b
}
