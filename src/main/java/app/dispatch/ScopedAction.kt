package app.dispatch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An action that runs in [scope]. Kind 7 (the nearest-stations sheet's selection callback): a
 * station, line or trip picked from the sheet or the map brings the sheet ([state]) to its middle
 * position; the picked item itself is not read.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScopedAction(private val scope: Any?, private val kind: Int, private val state: Any?) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        (scope as CoroutineScope).launch { (state as SheetState).partialExpand() }
    }
}
