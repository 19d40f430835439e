package app.util

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridge for a renamed library class: the privacy-sandbox measurement client (androidx
 * `MeasurementManagerFutures`) whose coroutine registers a trigger Uri. That androidx library is
 * not on the class path, so [repository] is the platform MeasurementManager it wraps.
 */
class DataStore(@JvmField val repository: MeasurementManager)

/** `MeasurementManager.registerTrigger(uri)`: suspends until the platform reports the outcome. */
suspend fun MeasurementManager.saveUri(uri: Uri): Any? = suspendCancellableCoroutine { cont ->
    registerTrigger(uri, Runnable::run, object : OutcomeReceiver<Any, Exception> {
        override fun onResult(result: Any) = cont.resume(result)
        override fun onError(error: Exception) = cont.resumeWithException(error)
    })
}
