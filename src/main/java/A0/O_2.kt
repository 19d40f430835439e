package A0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Bridge for the renamed `SolidColor(color)`: the compiled form passes the colour packed. */
fun O_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
