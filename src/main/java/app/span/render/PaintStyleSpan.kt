/*
 * Copies a fill or stroke description onto the text paint each time a character range is drawn.
 * Any other style value leaves the paint unchanged.
 */
package app.span.render

import C0.a
import C0.b
import C0.c
import C0.d
import C0.e_2
import C0.g_2
import C0.h_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class PaintStyleSpan(
    private val style: e_2,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            when (val style = style) {
                g_2.a -> tp.style = Paint.Style.FILL
                is h_2 -> {
                    // Fields a and b become the stroke width and miter, d selects the join and c
                    // selects the cap.
                    tp.style = Paint.Style.STROKE
                    tp.strokeWidth = style.a
                    tp.strokeMiter = style.b
                    // Codes 0, 1 and 2 choose MITER, ROUND and BEVEL; any other code falls back to
                    // MITER.
                    tp.strokeJoin = when (style.d) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Codes 0, 1 and 2 choose BUTT, ROUND and SQUARE; any other code falls back to
                    // BUTT.
                    tp.strokeCap = when (style.c) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect left on the paint.
                    tp.pathEffect = null
                }
                else -> {}
            }
        }
    }
}
