package app.route.ui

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

/** The trip menu's entry for the trip's line: its name. */
@Composable
fun RouteMenuLabel(route: DisplayRoute) {
    Text("${route.name} line")
}

/** The line's bullet, in its colours, leading the trip menu's line entry. */
@Composable
fun RouteMenuIcon(route: DisplayRoute) {
    Box(Modifier.size(24.dp).background(hexColor(route.color), CircleShape), contentAlignment = Alignment.Center) {
        Text(route.name, color = hexColor(route.textColor), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

private fun hexColor(color: String): Color =
    Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))
