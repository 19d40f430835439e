package d1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import h0.dflt

/**
 * Bridge for the renamed `SpanStyle` constructor with its defaults mask (bit i is parameter i of
 * color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
 * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
 * shadow). Only color, fontSize, fontWeight and background are taken; callers pass the rest as
 * defaulted.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun M_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, default: Int,
): SpanStyle = SpanStyle(
    color = if (default.dflt(0)) Color.Unspecified else h0.color(color),
    fontSize = if (default.dflt(1)) TextUnit.Unspecified else h0.textUnit(fontSize),
    fontWeight = if (default.dflt(2)) null else fontWeight,
    background = if (default.dflt(11)) Color.Unspecified else h0.color(background),
)
