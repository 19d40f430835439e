package T

import androidx.compose.foundation.text.appendInlineContent

/** Bridge for an R8-merged holder: `q` is `AnnotatedString.Builder.appendInlineContent(id, alternateText)`. */
object Q_2 {
    @JvmStatic
    fun q(builder: d1.d, id: String, alternateText: String) = builder.builder.appendInlineContent(id, alternateText)
}
