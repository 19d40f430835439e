package jobs

import androidx.compose.runtime.MutableState
import app.billing.ArrowDirection
import app.settings.ReminderAnchor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import widget.StationWidgetConfig
import widget.WidgetRepository

/**
 * The "nearest stations" choice of the station widget's configure screen: saves the widget as the
 * nearest stations with the chosen direction and order, then calls onDone, telling it the widget
 * needs the location.
 */
class RefreshCoroutine(
    private val repository: WidgetRepository,
    private val widgetId: Int,
    private val onDone: Function1<Any?, Any?>,
    private val direction: MutableState<*>,
    private val sorting: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveWidgetConfig(widgetId, StationWidgetConfig("nearest", direction.value as ArrowDirection, sorting.value as ReminderAnchor))
        onDone(true)
    }
}
