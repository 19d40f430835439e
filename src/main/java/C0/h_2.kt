package C0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Bridge for the renamed Stroke draw style; its fields a-d are width, miter, cap and join (as codes 0-2). */
typealias h_2 = Stroke

val Stroke.a: Float get() = width

val Stroke.b: Float get() = miter

val Stroke.c: Int get() = when (cap) {
    StrokeCap.Round -> 1
    StrokeCap.Square -> 2
    else -> 0
}

val Stroke.d: Int get() = when (join) {
    StrokeJoin.Round -> 1
    StrokeJoin.Bevel -> 2
    else -> 0
}
