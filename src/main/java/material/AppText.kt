/*
 * Forwards Text calls written against app.tasks.Composer. Each method passes its arguments on in
 * the same positional order and swaps only the composer for h0.o.of(composer). The plain-string
 * entry points text, showText and Content share one body, because the last two call text.
 * annotatedText forwards separately to e0.h3_2.c, so a change to how plain strings are forwarded
 * is made once, in text.
 */
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Bridge for the readable name `material.AppText`: material3 `Text` in the compiled form's argument
 * list ([e0.h3_2.b]); `text`, `showText` and `Content` are the names different files gave it.
 */
object AppText {
    /**
     * Arguments go by position, so this list must stay in the order e0.h3_2.b takes. changed,
     * changed1 and default pass through untouched, and the composer is the only value converted.
     */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: o1.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: app.tasks.Composer, changed: Int, changed1: Int, default: Int,
    ) = e0.h3_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, h0.o.of(composer), changed, changed1, default,
    )

    /**
     * Has the same signature as text and delegates to it, so any change to text applies here too.
     */
    @JvmStatic
    @JvmName("showText")
    fun showText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: o1.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: app.tasks.Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * A third name for the same call; like showText it only delegates to text and adds no
     * behaviour of its own.
     */
    @JvmStatic
    @JvmName("Content")
    fun Content(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: o1.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: app.tasks.Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    // --- line screens ---
    /** Text of an AnnotatedString in the compiled form's argument list ([e0.h3_2.c]). */
    @JvmStatic
    @JvmName("annotatedText")
    fun annotatedText(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: app.tasks.Composer, changed: Int, changed1: Int, default: Int,
    ) = e0.h3_2.c(
        text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent,
        onTextLayout, style, h0.o.of(composer), changed, changed1, default,
    )
}
