/*
 * Routes an app-function call by its id to the matching method of a newly built
 * SubwayAppFunctions, then awaits the result on Dispatchers.IO. Both branches follow the same
 * steps: cast the request down to reach the host's app context, log and construct the functions
 * object, cast the argument out of the parameter map, then run the call. Ids outside
 * supportedFunctionIds end in FunctionInvokeException.
 */
package app.assistant

import android.content.Context
import android.util.Log
import bindings.HostCallback
import functions.FunctionContext
import functions.FunctionInvokeException
import io.goodservice.theweekendest.assistant.SubwayAppFunctions
import invoker.AppFunctionInvoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.FunctionServiceHost

class SubwayAppFunctionInvoker : AppFunctionInvoker {

    /**
     * Holds exactly the ids matched by the when in unsafeInvoke, so adding a function means adding
     * it in both places.
     */
    override val supportedFunctionIds: Set<String> = setOf(
        "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getLineStatus",
        "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getNextTrains"
    )

    @Throws(FunctionInvokeException::class)
    override suspend fun unsafeInvoke(
        request: FunctionContext,
        functionId: String,
        parameters: Map<String, Any?>
    ): Any? {
        // The casts are unchecked: a request that is not a HostCallback backed by a
        // FunctionServiceHost, or a parameter of the wrong type, throws a cast error instead of
        // FunctionInvokeException.
        return when (functionId) {
            "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getLineStatus" -> {

                // Obtain Context/Application Instance
                val context = ((request as HostCallback).host as FunctionServiceHost).appContext as Context
                val application = context.applicationContext

              // Initialize Factory Object Here
                val factory = run {
                  Log.d("AppFunctions", "Unable to find custom factory for [" + SubwayAppFunctions::class.java + "]")
                  // A new SubwayAppFunctions is built on every call, so no instance state carries
                  // over between invocations.
                  SubwayAppFunctions()
                }

                // Extract Arguments
                val lineName = parameters["lineName"] as String

                // Dispatch Suspend Functions
                val response = withContext(Dispatchers.IO) {
                  // lineName was cast to a non-null String, so a missing key throws before this
                  // call is made.
                  factory.getLineStatus(request, lineName)
                }
                response
            }
            "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getNextTrains" -> {

                // Obtain Context/Application Instance
                val context = ((request as HostCallback).host as FunctionServiceHost).appContext as Context
                val application = context.applicationContext

              // Initialize Factory Object Here
                val factory = run {
                  Log.d("AppFunctions", "Unable to find custom factory for [" + SubwayAppFunctions::class.java + "]")
                  SubwayAppFunctions()
                }

                // Extract Arguments
                val stationName = parameters["stationName"] as String?

                // Dispatch Suspend Functions
                val response = withContext(Dispatchers.IO) {
                  // stationName is cast as nullable, so an absent key reaches getNextTrains as
                  // null.
                  factory.getNextTrains(request, stationName)
                }
                response
            }
            else -> {
                // An unknown id fails here before any context lookup or object construction.
                throw FunctionInvokeException("Unable to find $functionId", 1)
            }
        }
    }
}
