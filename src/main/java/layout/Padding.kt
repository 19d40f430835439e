package layout

import androidx.compose.foundation.layout.PaddingValues

/** Bridge for the readable name `layout.Padding(start, top, end, bottom)`: PaddingValues ([L.e0_2]). */
fun Padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = L.e0_2(start, top, end, bottom)
