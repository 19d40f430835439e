package alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the readable name `alarm.AlarmIcons`: the outlined-alarm icon cache the icon files fill, and an icon getter (date range). */
object AlarmIcons {
    @JvmField var alarmIcon: ImageVector? = null
    @JvmStatic fun scheduleIcon(): ImageVector = Icons.Filled.DateRange
}
