/*
 * Draws the route-status widget from a RouteStatusSnapshot. RouteStatusBody takes a composer and a
 * changed flag, as a composable lambda does, and emits Body, which reads only the snapshot and
 * isStale. Body draws a header row with the bullet, an optional alternate name and the status,
 * then an optional error line, then each notice section. RouteBullet is the round badge used in
 * that header and in StationList's rows.
 */
package widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.parseColorHex

/**
 * The route-status widget's box: the line's bullet, alternate name and status, then either its
 * error ("Line unavailable") or its notices by section. A stale snapshot is dimmed.
 */
class RouteStatusBody(
    private val snapshot: RouteStatusSnapshot,
    private val context: Context,
    private val epochSeconds: Long,
    private val isStale: Boolean,
) : Function2<h0.o, Int, Unit> {
    override fun invoke(composer: h0.o, changed: Int) = composer.emit { Body() }

    @Composable
    private fun Body() {
        // Stale snapshots draw the header, error and notice text in onSurfaceVariant instead of
        // onSurface; section titles use onSurfaceVariant either way.
        val textColor = if (isStale) GlanceTheme.colors.onSurfaceVariant else GlanceTheme.colors.onSurface
        Column(modifier = GlanceModifier.fillMaxWidth()) {
            Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                RouteBullet(snapshot.name, snapshot.color, snapshot.textColor, 22)
                val alternateName = snapshot.alternateName
                if (alternateName != null) {
                    Text(alternateName, GlanceModifier.padding(start = 4.dp), TextStyle(color = textColor, fontSize = 10.sp), maxLines = 1)
                }
                // The weighted spacer takes all free width, so the status name sits at the right
                // end of the row.
                Spacer(GlanceModifier.defaultWeight())
                Text(snapshot.statusName, style = TextStyle(color = textColor, fontSize = 13.sp, fontWeight = FontWeight.Bold), maxLines = 1)
            }
            val error = snapshot.error
            // An error adds a line under the header; the notice loop below still runs, so an error
            // and notices can both show.
            if (error != null) {
                Text(error, style = TextStyle(color = textColor, fontSize = 11.sp))
            }
            // An empty notices list draws nothing more; each section gets a 4 dp gap, an uppercase
            // title, then its texts.
            for (section in snapshot.notices) {
                Spacer(GlanceModifier.height(4.dp))
                Text(section.title.uppercase(), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 9.sp, fontWeight = FontWeight.Bold))
                for (text in section.texts) {
                    // Route tags such as <A> read as the route's name; "**" only marked bold.
                    val plain = WidgetNoticeBuilder.TAG_PATTERN.replace(text) { it.groupValues[1] }.replace("**", "")
                    // Each notice is cut to at most three lines.
                    Text(plain, style = TextStyle(color = textColor, fontSize = 10.sp), maxLines = 3)
                }
            }
        }
    }
}

/** A route's round bullet in its colours, [size] dp wide, with the route's name. */
@Composable
fun RouteBullet(name: String, color: String, textColor: String, size: Int) {
    // A corner radius of half the size makes a circle: size 22 gives 11 dp, and with integer
    // division size 15 gives 7 dp.
    Box(
        modifier = GlanceModifier.size(size.dp).cornerRadius((size / 2).dp)
            .background(ColorProvider(parseColorHex(color))),
        contentAlignment = Alignment.Center,
    ) {
        // The name's font size is half the bullet size in sp: 16 gives 8 sp, and 22 gives 11 sp.
        Text(
            name,
            style = TextStyle(
                color = ColorProvider(parseColorHex(textColor)),
                fontSize = (size / 2).sp,
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1,
        )
    }
}
