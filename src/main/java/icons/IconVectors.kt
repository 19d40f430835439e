package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `icons.IconVectors`: material icons by getter. */
object IconVectors {
    /** `Icons.Filled.Search`. */
    @JvmStatic fun search(): ImageVector = Icons.Filled.Search
}
