package androidx.glance.appwidget.protobuf

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for `a0`, an R8-merged holder that only borrows this package name (Glance's shaded protobuf
 * has no such class). Compose members: `v()` is the MoreVert icon getter.
 */
object a0 {
    @JvmStatic fun v(): ImageVector = Icons.Filled.MoreVert
}
