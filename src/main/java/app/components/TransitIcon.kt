package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.DisplayRoute
import app.model3.Direction
import h0.dflt

/**
 * A line's icon: a round bullet in the line's colour with its name in the line's text colour. The
 * same icon as TransitUiKt's routeItem, which does not build yet; direction and expanded are taken
 * as that one takes them and do not change the bullet here.
 */
object TransitIcon_androidKt {
    /** Compiled-form entry: defaults bits 1, 2 and 3 stand for modifier, direction and expanded. */
    @JvmStatic
    fun TransitIcon(route: DisplayRoute, modifier: Modifier?, direction: Direction?, expanded: Boolean, composer: h0.o, changed: Int, defaults: Int) =
        composer.emit { RouteIcon(route, if (defaults.dflt(1)) Modifier else modifier!!) }
}

/** The bullet itself, 24 dp wide. */
@Composable
fun RouteIcon(route: DisplayRoute, modifier: Modifier = Modifier) {
    Box(modifier.size(24.dp).background(parseColor(route.color), CircleShape), contentAlignment = Alignment.Center) {
        Text(route.name, color = parseColor(route.textColor), fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

private fun parseColor(color: String): Color =
    Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))
