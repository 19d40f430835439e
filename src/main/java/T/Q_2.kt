package T

import androidx.compose.foundation.text.appendInlineContent

/** Bridge for the renamed `InlineTextContentKt`: `q(builder, id, alternateText)` is appendInlineContent. */
object Q_2 {
    @JvmStatic fun q(builder: d1.d, id: String, alternateText: String) = builder.real.appendInlineContent(id, alternateText)
}
