package L

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Bridge for the renamed `PaddingValues(start, top, end, bottom)` constructor (Dp values in Float). */
fun e0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
