package app.modifier

import androidx.compose.ui.Alignment

/** Bridge for the readable name `app.modifier.Alignments`: the `Alignment` constants files read. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
