package app.routes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for the icon members that ComposableLambdas2 reads from the `RouteUiUtils` holder: the
 * grade icon's cache (the lambda builds and stores it) and the route icon (an extended icon; its
 * core look-alike). RouteUiUtils.kt itself, a file of top-level functions, does not build yet.
 */
object RouteUiUtils {
    @JvmField var gradeIcon: ImageVector? = null

    @JvmStatic fun routeIcon(): ImageVector = Icons.Filled.Place
}
