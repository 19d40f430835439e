package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Bridge for the R8-merged holder `O2.u_2`: `n()` is an icon getter (Close). */
object u_2 {
    @JvmStatic fun n(): ImageVector = Icons.Filled.Close

    // ---- station details ----

    /** The last line of a station's list: when its data was fetched, in New York time. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(lastRefresh: kotlinx.datetime.Instant?, composer: h0.o, changed: Int) {
        if (lastRefresh == null) return
        val time = java.time.format.DateTimeFormatter.ofPattern("h:mm a")
            .format(java.time.Instant.ofEpochMilli(lastRefresh.toEpochMilliseconds()).atZone(java.time.ZoneId.of("America/New_York")))
        composer.emit {
            androidx.compose.material3.Text(
                "Last updated $time",
                androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            )
        }
    }
}
