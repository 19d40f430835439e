package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Fixed content of a trip row (TripItemContent): the alert button's bell. */
object RouteComposableSingletons {
    @JvmField val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, "Trip alerts") }
}
