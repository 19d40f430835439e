// Stand-in for AndroidX AppFunctions' AppFunctionInvoker (not served here): what the generated
// invoker of an app's function class implements.
package invoker

import functions.FunctionContext

interface AppFunctionInvoker {
    /** The ids of the functions this invoker runs. */
    val supportedFunctionIds: Set<String>

    /** Runs the function [functionId] with [parameters], by name; the result is the function's. */
    suspend fun unsafeInvoke(request: FunctionContext, functionId: String, parameters: Map<String, Any?>): Any?
}
