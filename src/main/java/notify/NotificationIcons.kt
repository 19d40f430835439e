package notify

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `notify.NotificationIcons`: the outlined-notifications icon cache the icon files fill, and an icon getter (info). */
object NotificationIcons {
    @JvmField var notificationsIcon: ImageVector? = null
    @JvmStatic fun statusIcon(): ImageVector = Icons.Filled.Info
}
