package widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp

/** The mark beside the sort option that is in use in the widget's settings. */
object SortIndicator {
    val size = 24.dp

    fun selectedIcon(changed: Int, composer: h0.o) = composer.emit { Icon(Icons.Filled.Check, contentDescription = "Selected") }
}
