package app.transit.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * An R8-merged holder of small Compose helpers under a readable name. Other screens' members go in
 * their own blocks.
 */
object WidgetUtils {
    // ---- station details ----

    /** Writes a Boolean into a state (R8 outlined the boxing setter). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setBooleanValue(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }

    /** The "show more" button under a cut-short list: a down arrow across the row's width. */
    @Composable
    @JvmStatic
    fun buildIconButtonSection(modifier: Modifier, onClick: () -> Any?) {
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            IconButton(onClick = { onClick() }) { Icon(Icons.Filled.KeyboardArrowDown, "Show more") }
        }
    }
}
