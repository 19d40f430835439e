/*
 * Draws an inline drawable vertically centered on its text: getSize widens the line's font metrics
 * so the drawable fits, and draw shifts the canvas so the drawable's middle meets the font's
 * midpoint.
 */
package widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
  override fun draw(
    canvas: Canvas,
    text: CharSequence?,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    canvas.save()
    val fontMetrics = paint.fontMetricsInt
    // Ascent is negative, so with ascent -20 and descent 6 the center sits 7 pixels above the
    // baseline y.
    val centerY = y + (fontMetrics.ascent + fontMetrics.descent) / 2
    val translateY = centerY - drawable.bounds.height() / 2
    canvas.translate(x, translateY.toFloat())
    drawable.draw(canvas)
    canvas.restore()
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    val bounds = drawable.bounds
    if (fm != null) {
      val fontMetrics = paint.fontMetricsInt
      val centerY = (fontMetrics.ascent + fontMetrics.descent) / 2
      val halfHeight = bounds.height() / 2
      // With ascent -20, descent 6 and a 30-pixel drawable, ascent becomes min(-20, -7-15) = -22
      // and descent becomes max(6, -7+15) = 8.
      fm.ascent = minOf(fontMetrics.ascent, centerY - halfHeight)
      fm.descent = maxOf(fontMetrics.descent, centerY + halfHeight)
      fm.top = fm.ascent
      fm.bottom = fm.descent
    }
    return bounds.right
  }
}
