package p1

import androidx.compose.ui.unit.Density

/** Bridge for the renamed `Density`: `n()` is `fontScale`, `D(textUnit)` is `TextUnit.toPx()` of a packed TextUnit. */
typealias c_2 = Density

fun Density.n(): Float = fontScale

fun Density.D(textUnit: Long): Float = h0.textUnit(textUnit).toPx()
