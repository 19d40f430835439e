package g7

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridge for the renamed `FlowCollector` in its compiled form: implementers write `emit` as
 * [h] (value, continuation), returning the result or the suspension marker.
 */
interface j_2 : FlowCollector<Any?> {
    fun h(p1: Any?, p2: D6.e_2<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { h(value, it) }
    }
}
