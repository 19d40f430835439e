package e0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import h0.color
import h0.dflt
import h0.textUnit

/**
 * Bridge for material3 `Text`. The `$default` masks keep the original parameter indices (bit i =
 * parameter i) although R8 dropped some parameters; `$changed` is not forwarded (the real Text
 * gets 0, "uncertain", which is always safe).
 */
object h3_2 {
    /**
     * `Text(String, ...)`. Original indices: text 0, modifier 1, color 2, fontSize 3, fontStyle 4,
     * fontWeight 5, fontFamily 6 (dropped), letterSpacing 7, textDecoration 8 (dropped), textAlign 9,
     * lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, onTextLayout 15 (dropped), style 16.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: o1.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: h0.o, changed: Int, changed1: Int, default: Int,
    ) {
        val d = default
        composer.emit {
            Text(
                text = text,
                modifier = if (d.dflt(1)) Modifier else modifier!!,
                color = if (d.dflt(2)) Color.Unspecified else color(color),
                fontSize = if (d.dflt(3)) TextUnit.Unspecified else textUnit(fontSize),
                fontStyle = if (d.dflt(4)) null else fontStyle,
                fontWeight = if (d.dflt(5)) null else fontWeight,
                letterSpacing = if (d.dflt(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (d.dflt(9)) null else textAlign?.toTextAlign(),
                lineHeight = if (d.dflt(10)) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (d.dflt(11)) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (d.dflt(12)) true else softWrap,
                maxLines = if (d.dflt(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d.dflt(14)) 1 else minLines,
                style = if (d.dflt(16)) LocalTextStyle.current else style!!,
            )
        }
    }

    /**
     * `Text(AnnotatedString, ...)`. Original indices: text 0, modifier 1, color 2, fontSize 3, fontStyle 4,
     * fontWeight 5, fontFamily 6, letterSpacing 7, textDecoration 8, textAlign 9 (4 to 9 but 7 dropped),
     * lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, inlineContent 15,
     * onTextLayout 16, style 17.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: h0.o, changed: Int, changed1: Int, default: Int,
    ) {
        val d = default
        composer.emit {
            Text(
                text = text,
                modifier = if (d.dflt(1)) Modifier else modifier!!,
                color = if (d.dflt(2)) Color.Unspecified else color(color),
                fontSize = if (d.dflt(3)) TextUnit.Unspecified else textUnit(fontSize),
                letterSpacing = if (d.dflt(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                lineHeight = if (d.dflt(10)) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (d.dflt(11)) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (d.dflt(12)) true else softWrap,
                maxLines = if (d.dflt(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d.dflt(14)) 1 else minLines,
                inlineContent = if (d.dflt(15)) mapOf() else inlineContent!! as Map<String, InlineTextContent>,
                onTextLayout = if (d.dflt(16)) ({}) else onTextLayout!! as (TextLayoutResult) -> Unit,
                style = if (d.dflt(17)) LocalTextStyle.current else style!!,
            )
        }
    }

    /** TextOverflow is a value class over Int: 1 Clip, 2 Ellipsis, 3 Visible. */
    private fun textOverflow(v: Int) = when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
