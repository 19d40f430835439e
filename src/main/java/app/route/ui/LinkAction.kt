package app.route.ui

import androidx.compose.ui.text.AnnotatedString

/** Copies [url] to the clipboard (kind 1: the station link) and closes the menu. */
class LinkAction(
    val clipboard: T0.m0_2,
    val url: String,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        clipboard.setText(AnnotatedString(url))
        menuExpanded.value = false
        return Unit
    }
}
