package store

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `store.DataStoreFactory`: icon getters (notifications, star). */
object DataStoreFactory {
    @JvmStatic fun primaryIcon(): ImageVector = Icons.Filled.Notifications
    @JvmStatic fun secondaryIcon(): ImageVector = Icons.Filled.Star
}
