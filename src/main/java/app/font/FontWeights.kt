package app.font

import androidx.compose.ui.text.font.FontWeight

/** Bridge for the readable name `app.font.FontWeights`: the `FontWeight` constants files read. */
object FontWeights {
    @JvmField val bold: FontWeight = FontWeight.Bold
}
