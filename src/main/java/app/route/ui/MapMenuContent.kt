package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels and leading icons of the map menu's five items (ComposableLambda mode 1), in its order:
 * search, settings, the line-status list, that list again as the alerts by line and, while the
 * paid tier is not owned, its offer (with the offer's own label).
 */
object MapMenuContent {
    val firstText: @Composable () -> Unit = { Text("Search") }
    val firstIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
    val secondText: @Composable () -> Unit = { Text("Settings") }
    val secondIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = null) }
    val thirdText: @Composable () -> Unit = { Text("Line status") }
    val thirdIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
    val fourthText: @Composable () -> Unit = { Text("Alerts by line") }
    val fourthIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = null) }
    val fifthText: @Composable () -> Unit = { Text("Try Subway Now+") }
    val fifthIcon: @Composable () -> Unit = { Icon(Icons.Filled.Star, contentDescription = null) }
}
