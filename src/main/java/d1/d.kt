package d1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** Bridge for the renamed `AnnotatedString.Builder`: c append, a addStyle, g toAnnotatedString. */
class d {
    @JvmField val real = AnnotatedString.Builder()

    fun c(text: String) = real.append(text)

    fun a(style: SpanStyle, start: Int, end: Int) = real.addStyle(style, start, end)

    fun g(): AnnotatedString = real.toAnnotatedString()
}
