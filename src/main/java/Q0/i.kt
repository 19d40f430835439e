package Q0

import androidx.compose.ui.layout.ContentScale

/** Bridge for the renamed `ContentScale` companion: `b` is `ContentScale.Crop`. */
object i {
    @JvmField val b: ContentScale = ContentScale.Crop
}
