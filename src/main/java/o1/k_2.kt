package o1

import androidx.compose.ui.text.style.TextAlign

/** Bridge for the renamed boxed `TextAlign` (`o1.k_2(3)`); its constructor is internal in the library. */
class k_2(@JvmField val value: Int) {
    /** The real TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    fun toTextAlign(): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
