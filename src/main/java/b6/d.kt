package b6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.unit.dp
import app.model3.Route
import app.route.ui.StatusLambda

/**
 * Content of a line-status section's flow row (kind 3, the kind the list calls): one button per
 * line, showing its icon and short name, that hands the line's id to [onClick].
 */
class d(private val lines: List<*>, private val kind: Int, private val onClick: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as h0.o
        composer.emit {
            for (line in lines) {
                val route = line as Route
                OutlinedButton(onClick = { onClick(route.id) }, contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)) {
                    StatusLambda(route, 1)(this)
                }
            }
        }
        return Unit
    }
}
