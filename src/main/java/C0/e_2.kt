package C0

/** Bridge for the renamed DrawStyle (fill or stroke). */
typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
