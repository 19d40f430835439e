package app.route.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** The foot of the line lists: when the data was last refreshed, in New York time; nothing before the first refresh. */
@Composable
fun LastUpdatedText(lastRefresh: Instant?) {
    if (lastRefresh == null) return
    val time = lastRefresh.toLocalDateTime(TimeZone.of("America/New_York")).toJavaLocalDateTime()
    Text(
        "Last updated " + DateTimeFormatter.ofPattern("h:mm a").format(time),
        Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodySmall,
        textAlign = TextAlign.Center,
    )
}
