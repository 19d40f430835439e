// Stand-in for AndroidX AppFunctions' function context, request and exceptions (not served here),
// under the names the app's invoker and function bodies use.
package functions

import m.f_2

/** What a function body gets from the service that runs it (AppFunctionContext). */
interface FunctionContext

/**
 * A request from the system's assistant: which function to run ([functionIdentifier]) and its
 * [parameters] (ExecuteAppFunctionRequest).
 */
class FunctionRequest(
    val functionIdentifier: String,
    val parameters: f_2,
)

/**
 * An app function failed with [errorCode] (AppFunctionException). Unchecked, so the compiled Java
 * continuations that rethrow it compile.
 */
open class FunctionInvokeException(message: String?, val errorCode: Int) : RuntimeException(message)

/** The function ran but could not produce its result (AppFunctionAppUnknownException). */
class FunctionFailedException(message: String?) : FunctionInvokeException(message, 0)

/** The caller's arguments were not usable (AppFunctionInvalidArgumentException). */
class InvalidArgumentException(message: String?, errorCode: Int) : FunctionInvokeException(message, errorCode)
