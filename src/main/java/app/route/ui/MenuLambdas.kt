/*
 * Holds the two entries of a trip row's alert menu as fixed composable lambdas: the label and icon
 * for tracking the train, and those for the arrival notification.
 */
package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed labels and icons of a trip row's alert menu ([DepartureDropdownMenu]). */
object MenuLambdas {
    /**
     * Built once as fields, so every menu reuses the same lambda instances.
     */
    @JvmField val firstItemText: @Composable () -> Unit = { Text("Track train") }
    @JvmField val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Place, null) }
    @JvmField val secondItemText: @Composable () -> Unit = { Text("Notify me") }
    @JvmField val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, null) }
}
