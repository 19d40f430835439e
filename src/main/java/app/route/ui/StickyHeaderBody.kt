package app.route.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of the line-status list's sticky header (kinds 3 to 5, one per header surface of
 * [StickyHeaderContent2]): the list's title and a close button that runs [onClose].
 */
class StickyHeaderBody(private val onClose: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        (composerArg as h0.o).emit {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Line status", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Close, contentDescription = "Close") }
            }
        }
        return Unit
    }
}
