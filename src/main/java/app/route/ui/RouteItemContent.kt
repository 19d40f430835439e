/*
 * Draws one route for a menu entry, either as plain text or as a 24 dp circle in the route's
 * colour with its name on top. Each call emits into the composer passed as its first argument,
 * picks the branch from kind and returns Unit.
 */
package app.route.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.DisplayRoute

/**
 * A route's entry in the station menu, in compiled form: kind 0 its text (the line's name), any
 * other kind its bullet.
 */
class RouteItemContent(val route: DisplayRoute, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as h0.o).emit {
            if (kind == 0) {
                // Uses alternateName when it is not null and falls back to name otherwise.
                Text(route.alternateName ?: route.name)
            } else {
                Box(
                    Modifier.size(24.dp).background(parseColor(route.color), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The name sits centred on the circle in the route's text colour.
                    Text(route.name, color = parseColor(route.textColor), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
        return Unit
    }

    /**
     * Adds a leading "#" when it is missing, so "FF0000" becomes "#FF0000"; Android's parseColor
     * throws IllegalArgumentException on any string it cannot read.
     */
    private fun parseColor(color: String): Color =
        Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))
}
