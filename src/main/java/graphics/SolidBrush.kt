package graphics

import androidx.compose.ui.graphics.SolidColor

/** Bridge for the readable name `graphics.SolidBrush(color)`: SolidColor of a packed colour ([A0.O_2]). */
fun SolidBrush(color: Long): SolidColor = A0.O_2(color)
