/*
 * Suspending body that builds a StationWidgetConfig from the item's id and the current values of
 * nameState and valueState. It saves that config with repository.saveWidgetConfig for pageIndex,
 * then calls onDone(false). It runs as a two-state machine on label: state 0 starts the save, and
 * state 1 resumes after a suspended save. onDone runs only after the save returns without failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package widget

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.billing.ArrowDirection as Station
import app.model3.Station as Station2
import app.settings.ReminderAnchor as Sorting

class SubmitFormCoroutine(
    val repository: WidgetRepository,
    val pageIndex: Int,
    val item: Station2,
    val onDone: (Boolean) -> Unit,
    val nameState: MutableState<*>,
    val valueState: MutableState<*>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    /**
     * Each create makes a fresh instance with label 0 that captures the same values, so invoke
     * always starts at state 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubmitFormCoroutine(repository, pageIndex, item, onDone, nameState, valueState, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SubmitFormCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val itemId = item.id
                val defaultSize = DefaultSize
                // Both states must hold these types when the coroutine starts. The values are read
                // once, so later changes do not affect this save.
                val station = nameState.value as Station
                val sorting = valueState.value as Sorting
                val config = StationWidgetConfig(itemId, station, sorting)
                // label moves to 1 before the save starts, so a later resume enters the second
                // branch and rethrows any save failure there.
                label = 1
                val outcome = suspend { repository.saveWidgetConfig(pageIndex, config) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        onDone.invoke(false)
        return Unit
    }
}
