/*
 * A leading-margin span that draws a shape in the margin beside the first line of its text range.
 * The constructor turns indent plus gap into a start offset and subtracts it from the width to get
 * the margin that getLeadingMargin reports. When drawing, it sets the paint to FILL and full
 * alpha, draws either a path or a round rect, and then restores the paint's earlier style and
 * alpha so the text drawn afterwards is unaffected.
 */
package app.span.render

import A0.E_2
import A0.F_2
import A0.i
import C0.g_2
import O6.b_2
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import ui.unit.c_2
import z0.e_2
import kotlin.math.absoluteValue

internal class HangingIndentSpan(
    private val indent: Float,
    private val hanging: Float,
    gap: Float,
    density: c_2,
    width: Float,
) : LeadingMarginSpan {
    private val startOffset = b_2.F(indent + gap)
    /**
     * Can be negative. getLeadingMargin turns a negative value into a positive margin and a
     * non-negative one into zero.
     */
    private val width = b_2.F(width) - startOffset
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (canvas != null) {
            val centerY = (top + bottom) / 2f
            // The result is clamped at 0. For example, x = 10 with startOffset = 24 gives -14, so
            // drawing starts at 0.
            val indentedX = x - startOffset
            val clampedIndentedX = if (indentedX < 0) 0 else indentedX
            // text must be a Spanned or the cast throws. The shape is drawn only on the line that
            // begins at this span's start.
            if ((text as Spanned).getSpanStart(this) == start && paint != null) {
                // The style is saved here and put back at the end of the method.
                val previousStyle = paint.style
                if (g_2.a == g_2.a) {
                    paint.style = Paint.Style.FILL
                }
                var previousAlpha: Int? = null
                // Size packed into a Long: width = indent in the high bits, height = hanging in the low bits
                val size = (indent.toRawBits().toLong() shl 32) or (hanging.toRawBits().toLong() and 0xffffffffL)
                val drawShape = {
                    val halfSize = e_2.c(size) / 2f
                    val corner = (halfSize.toRawBits().toLong() shl 32) or (halfSize.toRawBits().toLong() and 0xffffffffL)
                    val rect = f.a_2.d(0L, size)
                    val roundRect = z0.d(rect.a, rect.b, rect.c, rect.d, corner, corner, corner, corner)
                    E_2(roundRect)
                    val indentOffset = clampedIndentedX.toFloat()

                    if (!w.b_2.r(roundRect)) {
                        val path = i.a()
                        F_2.a(path, roundRect)
                        // save and restore limit the translate to this path, so later drawing on
                        // the canvas keeps its original origin.
                        canvas.save()
                        canvas.translate(indentOffset, centerY - roundRect.a() / 2f)
                        canvas.drawPath(path.a, paint)
                        canvas.restore()
                    } else {
                        // corner holds halfSize in both 32-bit halves, so shifting right by 32
                        // recovers halfSize as the radius.
                        val cornerRadius = Float.fromBits((corner shr 32).toInt())
                        // dir is -1 for right-to-left text, so the right edge then lies to the
                        // left of indentOffset.
                        canvas.drawRoundRect(
                            indentOffset,
                            centerY - roundRect.a() / 2f,
                            indentOffset + roundRect.b() * dir,
                            centerY + roundRect.a() / 2f,
                            cornerRadius,
                            cornerRadius,
                            paint,
                        )
                    }
                }
                // 1f maps to rint(255f) = 255, which is full opacity. The old alpha is saved first
                // so it can be restored after drawing.
                val alpha = 1f
                if (!alpha.isNaN()) {
                    previousAlpha = paint.alpha
                    paint.alpha = Math.rint((alpha * 255f).toDouble()).toFloat().toInt()
                }
                drawShape()
                if (previousAlpha != null) {
                    paint.alpha = previousAlpha
                }
                paint.style = previousStyle
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // For example, if b_2.F gives 10 for the width and startOffset is 24, the field is -14 and
        // the margin is 14.
        return if (width >= 0) 0 else width.absoluteValue
    }
}
