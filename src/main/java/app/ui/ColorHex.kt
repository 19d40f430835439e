package app.ui

import androidx.compose.ui.graphics.Color

/** A route colour as the server sends it ("#RRGGBB" or "#AARRGGBB"). */
fun parseColorHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
