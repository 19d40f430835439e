// Stand-in for AndroidX AppFunctions' AggregatedAppFunctionInvoker (not served here): one invoker
// over all the app's invokers. The app's generated `$AggregatedAppFunctionInvoker_Impl` lists them.
package androidx.appfunctions.service.internal

import functions.FunctionContext
import functions.FunctionInvokeException
import invoker.AppFunctionInvoker

abstract class AggregatedAppFunctionInvoker : AppFunctionInvoker {
    abstract val invokers: List<AppFunctionInvoker>

    override val supportedFunctionIds: Set<String>
        get() = invokers.flatMapTo(LinkedHashSet()) { it.supportedFunctionIds }

    /** Hands the call to the invoker that supports [functionId]. */
    override suspend fun unsafeInvoke(request: FunctionContext, functionId: String, parameters: Map<String, Any?>): Any? {
        val invoker = invokers.firstOrNull { functionId in it.supportedFunctionIds }
            ?: throw FunctionInvokeException("Unable to find $functionId", 1)
        return invoker.unsafeInvoke(request, functionId, parameters)
    }
}
