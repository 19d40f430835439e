package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed labels and icons of a trip's overflow menu ([DropdownMenuContent]). The same texts stand
 * in MenuSheetContent (COPY_LINK, SHARE_MORE, LEADING_ICON, TRACK_TRAIN), which does not build yet.
 */
object ComposableCache {
    @JvmField val copyLinkLabel: @Composable () -> Unit = { Text("Copy Link") }
    @JvmField val copyLinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, null) }
    @JvmField val shareLabel: @Composable () -> Unit = { Text("Share...") }
    @JvmField val shareIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, null) }
    /** The entry offered without the paid tier: it opens the offer of Subway Now+. */
    @JvmField val premiumLabel: @Composable () -> Unit = { Text("Track train") }
}
