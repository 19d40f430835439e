package app.subwaynow.ui

import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * R8-merged holder of the app's compiled-form composables (explicit composer, `$changed`). Other
 * screens' members go in their own blocks.
 */
object ComposeHelpers {
    // ---- widgets (Glance) ----

    /** A plain widget label in the theme's text colour. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showTextLabel(text: String, composer: app.tasks.Composer, changed: Int) {
        h0.o.of(composer).emit {
            Text(text, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 12.sp))
        }
    }

    /**
     * Under a widget's content: when its data is more than five minutes old, the time it was
     * fetched, so an old status is not taken for the current one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showStaleDataWarning(fetchedAtEpochSeconds: Long, composer: app.tasks.Composer, changed: Int) {
        if (Instant.now().epochSecond - fetchedAtEpochSeconds <= 300L) return
        // Times are New York times, like the departure times.
        val time = DateTimeFormatter.ofPattern("h:mm a")
            .format(Instant.ofEpochSecond(fetchedAtEpochSeconds).atZone(ZoneId.of("America/New_York")))
        h0.o.of(composer).emit {
            Text("Not updated since $time", style = TextStyle(color = GlanceTheme.colors.error, fontSize = 9.sp), maxLines = 1)
        }
    }
}
