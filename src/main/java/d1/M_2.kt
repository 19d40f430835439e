package d1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import h0.color
import h0.dflt
import h0.textUnit

/**
 * Bridge for the renamed `SpanStyle` constructor in compiled form: colour, size and letter spacing
 * as packed Longs, then the `$default` mask (bit i defaults parameter i). Shadow, geometric
 * transform and locales are always defaulted by the callers.
 */
@Suppress("UNUSED_PARAMETER")
fun M_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?,
    default: Int,
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
    color = if (default.dflt(0)) Color.Unspecified else color(color),
    fontSize = if (default.dflt(1)) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (default.dflt(2)) null else fontWeight,
    fontStyle = if (default.dflt(3)) null else fontStyle,
    fontSynthesis = if (default.dflt(4)) null else fontSynthesis,
    fontFamily = if (default.dflt(5)) null else fontFamily,
    fontFeatureSettings = if (default.dflt(6)) null else fontFeatureSettings,
    letterSpacing = if (default.dflt(7)) TextUnit.Unspecified else textUnit(letterSpacing),
    baselineShift = if (default.dflt(8)) null else baselineShift,
    background = if (default.dflt(11)) Color.Unspecified else color(background),
    textDecoration = if (default.dflt(12)) null else textDecoration,
)
