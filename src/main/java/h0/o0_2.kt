package h0

import androidx.compose.material3.SnackbarHostState
import app.route.ui.AppIcon
import app.settings.WrappedStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A compiled suspend lambda R8 merged with others (LaunchedEffect blocks), each kind its own body
 * over the captured [first], [second] and [third]. Other kinds join with their screens.
 */
class o0_2(val first: Any?, val second: Any?, val third: Any?, val completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    /** Called as the effect's block with its scope and continuation. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            // ---- about sheet: after the launcher icon changed (ActionLambda), the main screen's
            // snackbar host says which icon the home screen now shows; [third] (the tab) is not read ----
            16 -> (scope as CoroutineScope).launch {
                (first as SnackbarHostState).showSnackbar("App icon changed to ${(second as AppIcon).label}")
            }
            // ---- station details: the opened station counts among the year's station views ----
            17 -> (scope as CoroutineScope).launch { (first as WrappedStats).recordStationView(second as String) }
        }
        return Unit
    }
}
