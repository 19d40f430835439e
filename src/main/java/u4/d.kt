package u4

import androidx.compose.ui.graphics.Color

/** Bridge for the R8-merged holder `u4.d`: label colours on the dark (`m`) and light (`p`) map. */
object d {
    @JvmStatic
    fun m(): Color = Color.White

    @JvmStatic
    fun p(): Color = Color.Black
}
