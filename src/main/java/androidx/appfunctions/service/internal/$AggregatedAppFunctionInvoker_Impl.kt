package androidx.appfunctions.service.internal

import app.assistant.SubwayAppFunctionInvoker
import invoker.AppFunctionInvoker

/**
 * The app's aggregated invoker, which the app-function service loads by this name: it lists the
 * invoker of the app's one function class.
 */
class `$AggregatedAppFunctionInvoker_Impl` : AggregatedAppFunctionInvoker() {
    override val invokers: List<AppFunctionInvoker> = listOf(SubwayAppFunctionInvoker())
}
