// Stand-in for AndroidX AppFunctions' app-function service (not served here; the platform service
// it extends is newer than the SDK run here): the component the system's assistant binds to run
// the app's functions. It finds the app's generated aggregated invoker and inventory by name.
package service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import bindings.HostCallback
import functions.FunctionInvokeException
import functions.FunctionRequest
import m.f_2
import n.c_2
import schema.ObjectRef

open class FunctionServiceHost : Service() {
    val appContext: Context get() = applicationContext

    /** The app's `$AggregatedAppFunctionInvoker_Impl`, next to the type it extends. */
    val invoker: AggregatedAppFunctionInvoker by lazy { generated(AggregatedAppFunctionInvoker::class.java) }

    /** The app's `$AggregatedAppFunctionInventory_Impl`, next to the type it extends. */
    val inventory: AggregatedAppFunctionInventory by lazy { generated(AggregatedAppFunctionInventory::class.java) }

    /** No platform binder on this SDK: callers use [executeFunction] directly. */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Runs the function named by [request]: its parameters are read by the names in the function's
     * metadata, the aggregated invoker runs it with a fresh function context (the body the app's
     * merged TaskContinuation keeps as kind 13), and the result goes back through the factory of
     * its type.
     */
    suspend fun executeFunction(request: FunctionRequest): f_2 {
        val metadata = inventory.functionIdToMetadataMap[request.functionIdentifier]
            ?: throw FunctionInvokeException("Unable to find ${request.functionIdentifier}", 1)
        val parameters = metadata.parameters.associate { it.name to request.parameters.o(it.name) }
        val result = invoker.unsafeInvoke(HostCallback(17, this), request.functionIdentifier, parameters)
        val typeName = (metadata.response.valueType as ObjectRef).referenceDataType
        @Suppress("UNCHECKED_CAST")
        val factory = Class.forName(typeName.substringBeforeLast('.') + ".$" + typeName.substringAfterLast('.') + "Factory")
            .getDeclaredConstructor().newInstance() as c_2<Any?>
        return factory.toAppFunctionData(result)
    }

    private fun <T> generated(type: Class<T>): T =
        type.cast(Class.forName(type.name.substringBeforeLast('.') + ".$" + type.simpleName + "_Impl").getDeclaredConstructor().newInstance())
}
