package app.route.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The map menu: search, settings, the line-status list, alerts and, while the paid tier is not
 * owned, its offer. Each item closes the menu ([expanded]) and runs its action.
 */
@Composable
fun ColumnScope.MapMenuItems(
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onStarred: () -> Unit,
    onAlerts: () -> Unit,
    onSubscribe: () -> Unit,
    expanded: MutableState<Boolean>,
    isSubscribed: State<Boolean>,
) {
    val item: @Composable (String, androidx.compose.ui.graphics.vector.ImageVector, () -> Unit) -> Unit = { text, icon, action ->
        DropdownMenuItem(
            text = { Text(text) },
            onClick = {
                expanded.value = false
                action()
            },
            leadingIcon = { Icon(icon, contentDescription = null) }
        )
    }
    item("Search", Icons.Filled.Search, onSearch)
    item("Settings", Icons.Filled.Settings, onSettings)
    item("Line status", Icons.AutoMirrored.Filled.List, onStarred)
    item("Alerts", Icons.Filled.Notifications, onAlerts)
    if (!isSubscribed.value) item("Upgrade", Icons.Filled.Star, onSubscribe)
}
