/*
 * Draws one Glance column in one of three layouts, chosen by kind. Kind 0 is a trip tile. Kind 1
 * is an alert section heading followed by one image per alert. Any other kind is a route name
 * above its first two destinations. The item, entries and extra arguments are untyped and cast in
 * each branch, so a caller must pass the types that branch expects or the cast throws. When
 * highContrast is set, branches 1 and 2 use white text instead of themed colors, and the trip tile
 * receives the flag as well.
 */
package app.route.ui

import android.graphics.Bitmap
import android.util.DisplayMetrics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.util.Locale
import app.billing.TransitViewModel
import app.display.DisplayTrip
import app.model3.Route
import app.settings.ReminderTimeBasis

class ColumnLambda(
    private val kind: Int,
    private val item: Any,
    private val entries: Any,
    private val extra: Any?,
    private val highContrast: Boolean
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> { // Trip tile
                TripTileContent(item as DisplayTrip, highContrast, entries as Map<String, String>, extra as TransitViewModel)
            }
            1 -> { // Alert section with its route images
                val label = item as String
                val labelText = label.uppercase(Locale.ROOT)
                // High contrast makes every heading white. Otherwise the three labels matched
                // exactly here get fixed colors, and any other label, including a different case
                // such as "DELAYS", falls back to onSurfaceVariant.
                val color: ColorProvider = if (highContrast) {
                    ColorProvider(Color.White)
                } else {
                    when (label) {
                        "Delays" -> ColorProvider(Color.Yellow)
                        "Service Irregularities" -> ColorProvider(Color(0xFFBA8E23))
                        "Service Changes" -> ColorProvider(Color(0xFFFFA500))
                        else -> GlanceTheme.colors.onSurfaceVariant
                    }
                }

                Text(
                    text = labelText,
                    style = TextStyle(color = color, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                )

                // Each pair is an alert text and its pre-rendered bitmap. The description first
                // rewrites the matches of alertTokenRegex with alertTokenTransform, then drops
                // every "**".
                val typedEntries = entries as List<Pair<String, Bitmap>>
                val metrics = extra as DisplayMetrics
                // Dividing the pixel height by density gives dp, so each bitmap shows at its own
                // size, e.g. 300 px at density 2.0 becomes 150.dp.
                typedEntries.forEach { (text, bitmap) ->
                    Image(
                        provider = ImageProvider(bitmap),
                        contentDescription = alertTokenRegex.replace(text, alertTokenTransform).replace("**", ""),
                        modifier = GlanceModifier
                            .fillMaxWidth()
                            .height((bitmap.height / metrics.density).dp)
                    )
                }
            }
            else -> { // Route name with its first two destinations
                val route = item as Route
                val reminderTimeBasis = extra as ReminderTimeBasis
                val nameColor = if (highContrast) ColorProvider(Color.White) else GlanceTheme.colors.onSurface
                Text(
                    text = route.displayName,
                    style = TextStyle(color = nameColor, fontSize = 11.sp),
                    maxLines = 1
                )
                // take(2) shows at most two destinations; one or none shows what there is, and
                // none leaves an empty second line.
                val shown = (entries as List<Destination>).take(2)
                // The label lambda is remembered, keyed on the two values it captures, so it is
                // rebuilt only when one of them changes.
                val transform = remember(highContrast, reminderTimeBasis) {
                    { destination: Destination -> destination.label(highContrast, reminderTimeBasis) }
                }
                val destinations = shown.joinToString(", ", transform = transform)
                val textColor = if (highContrast) ColorProvider(Color.White) else GlanceTheme.colors.onSurface
                Text(
                    text = destinations,
                    modifier = GlanceModifier.fillMaxWidth(),
                    style = TextStyle(color = textColor, fontSize = 10.sp),
                    maxLines = 1
                )
            }
        }
    }
}
