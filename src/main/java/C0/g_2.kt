package C0

import androidx.compose.ui.graphics.drawscope.Fill

/** Bridge for the renamed Fill draw style: a is its instance. */
object g_2 {
    @JvmField
    val a: Fill = Fill
}
