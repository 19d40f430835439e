package d1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Bridge for the renamed `AnnotatedString.Builder`: `c` append, `a` addStyle, `g`
 * toAnnotatedString. The builder itself is [builder] (for `appendInlineContent`).
 */
class d {
    @JvmField val builder = AnnotatedString.Builder()

    fun c(text: String) = builder.append(text)

    fun a(style: SpanStyle, start: Int, end: Int) = builder.addStyle(style, start, end)

    fun g(): AnnotatedString = builder.toAnnotatedString()
}
