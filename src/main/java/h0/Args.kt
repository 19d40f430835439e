package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Argument decoding shared by the library bridges: the compiled form passes value classes unboxed
// (Color and TextUnit as packed Longs) and marks defaulted parameters in `$default` masks.

/** True when bit [index] of a `$default` mask is set: the caller left parameter [index] to its default. */
fun Int.dflt(index: Int): Boolean = this and (1 shl index) != 0

/** A Color passed as its packed Long. */
fun color(packed: Long): Color = Color(packed.toULong())

/** A TextUnit passed as its packed Long (unit type in bits 32..39, float bits below). */
fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A Color back to the packed Long the compiled form reads. */
fun packed(color: Color): Long = color.value.toLong()

/** An onClick the compiled form passes as any Function0 (Java callers' actions return Object). */
@Suppress("UNCHECKED_CAST")
fun action(onClick: Function0<*>): () -> Unit = onClick as () -> Unit
