/*
 * Holds one composable lambda for each fixed text and icon of the station menu, mostly as text and
 * icon pairs per entry. Because they are @JvmField vals of an object, each lambda is built once
 * and the same instance is handed to every composition. Icons pass a null content description, so
 * screen readers skip them and read only the text beside them.
 */
package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed labels and icons of a station's overflow menu ([DropdownMenuContent2]). The same texts
 * stand in ComposableLambdas2 and MenuSheetContent, which do not build yet.
 */
object StationMenuSingletons {
    @JvmField val removeFavoriteText: @Composable () -> Unit = { Text("Unstar this Station") }
    /**
     * The filled star marks the unstar entry, and the outlined star on the star entry shows the
     * opposite state.
     */
    @JvmField val removeFavoriteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Star, null) }
    @JvmField val addFavoriteText: @Composable () -> Unit = { Text("Star this Station") }
    @JvmField val addFavoriteIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Star, null) }
    @JvmField val settingToggleText: @Composable () -> Unit = { Text("Show accessible stations only") }
    @JvmField val settingToggleIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, null) }
    @JvmField val stationActionText: @Composable () -> Unit = { Text("Open in Maps") }
    @JvmField val stationActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.LocationOn, null) }
    /**
     * Both link entries use the same share icon, so only their texts tell them apart.
     */
    @JvmField val linkActionText: @Composable () -> Unit = { Text("Copy Link") }
    @JvmField val linkActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, null) }
    @JvmField val contextLinkText: @Composable () -> Unit = { Text("Share...") }
    @JvmField val contextLinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, null) }
    @JvmField val dialogEntryText: @Composable () -> Unit = { Text("Try Subway Now+") }

    // ---- StationContentLambda's kind 6 (the station screen's menu button) ----
    @JvmField val icon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
}
