package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size of the map-centre marker. */
object MarkerDefaults {
    fun modifier(): Modifier = Modifier.size(32.dp)
}
