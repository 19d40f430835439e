package app.platform

import androidx.compose.ui.platform.UriHandler

/**
 * Bridge for the readable name `app.platform.UriOpener`: Compose's [UriHandler], whose
 * `openUri` the code calls as `open`.
 */
class UriOpener(private val handler: UriHandler) {
    fun open(uri: String) = handler.openUri(uri)
}
