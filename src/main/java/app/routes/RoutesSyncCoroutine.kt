/*
 * Runs one of three suspendable jobs, chosen by kind: a retrying action on an ItemScroller,
 * starting a session from a SessionProvider, or loading route data into a TransitViewModel. Each
 * branch of invoke goes through create to get a fresh instance carrying count, kind and holder,
 * then starts it with invokeSuspend. In that instance, label records which suspension point to
 * resume at, and argument carries a value across a suspension. For the view-model job, status
 * moves from RoutesLoading to RoutesLoaded or RoutesFailed, and HTTP or I/O failures hand off to a
 * RetryTask while count is below five.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.routes

import android.content.Context
import android.util.Log
import app.model.RoutesResponse
import app.network.HttpFailure
import app.scroll.RouteStatusHolder
import app.session.Session
import app.session.SessionProvider
import app.slots.RetryPolicy
import app.time.Timestamp
import app.transit.RetryTask
import app.transit.RoutesFailed
import app.transit.RoutesLoaded
import app.transit.RoutesLoading
import app.billing.TransitViewModel
import app.transit.ViewModelTask
import com.google.android.gms.internal.measurement.V1_2
import java.io.IOException
import java.time.Clock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RoutesSyncCoroutine(
    val count: Int,
    val kind: Int,
    completion: Continuation<*>?,
    val holder: Any?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0. Each job sets it just before a suspending call so that a resume enters the
     * matching branch, and a label outside a job's expected set throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Holds the RouteStatusHolder for kind 0 and the SessionProvider for kind 1. For kind 2 it
     * holds the fetched RoutesResponse only while the preference flow is awaited, and it is
     * cleared to null before later suspensions.
     */
    var argument: Any? = null

    /**
     * Kind 1 keeps the Context in holder and the provider in argument, so create must pass both on
     * to the new instance.
     */
    constructor(provider: SessionProvider, context: Context, count: Int, completion: Continuation<*>?)
        : this(count, 1, completion, context) {
        argument = provider
    }

    /**
     * Only kind 0 takes value, storing it as the new argument. Kind 1 reuses the stored provider,
     * and kind 2 starts with a null argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> {
            val scroller = holder as ItemScroller
            val coroutine = RoutesSyncCoroutine(count, 0, completion, scroller)
            coroutine.argument = value
            coroutine
        }
        1 -> RoutesSyncCoroutine(
            argument as SessionProvider,
            holder as Context,
            count,
            completion,
        )
        else -> {
            val viewModel = holder as TransitViewModel
            RoutesSyncCoroutine(count, 2, completion, viewModel)
        }
    }

    override fun invoke(o1: Any?, o2: Any?): Any? = when (kind) {
        0 -> (create(o1 as RouteStatusHolder, o2 as Continuation<*>) as RoutesSyncCoroutine)
            .invokeSuspend(Result.success(Unit))
        1 -> (create(o1 as CoroutineScope, o2 as Continuation<*>) as RoutesSyncCoroutine)
            .invokeSuspend(Result.success(Unit))
        else -> (create(o1 as CoroutineScope, o2 as Continuation<*>) as RoutesSyncCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // A resume after RetryPolicy.execute suspended arrives with label 1 and only rethrows
            // a failed result before finishing.
            0 -> if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val statusHolder = argument as RouteStatusHolder
                val scroller = holder as ItemScroller
                val action = RoutesSyncAction(statusHolder, scroller, 0)
                // The metrics come from the scroller's current layout state, which must be a
                // RoutesState or the cast throws.
                val metrics = (scroller.layoutState.getValue() as RoutesState).metrics
                label = 1
                if (RetryPolicy.execute(action, count, 42, 100, metrics, this) === suspended) {
                    return suspended
                }
            }
            1 -> if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val session = (argument as SessionProvider).session()
                val context = holder as Context
                label = 1
                if (Session.start(session, context, count, this) === suspended) {
                    return suspended
                }
            }
            else -> {
                val viewModel = holder as TransitViewModel
                val lastUpdated = viewModel.lastUpdated
                val status = viewModel.status
                val step = label
                val failed = RoutesFailed
                // Labels 4 and 5 mean a RetryTask has already run, so the resume only rethrows its
                // failure, outside the try, and ends.
                if (step == 4 || step == 5) {
                    result.getOrThrow()
                    return Unit
                }
                if (step !in 0..3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // RoutesLoading is set only on first entry, not on any resume.
                if (step == 0) {
                    result.getOrThrow()
                    status.setValue(RoutesLoading)
                }
                try {
                    // Label 3 resumes after the ViewModelTask on Dispatchers.IO; because this sits
                    // inside the try, a failure from that task still reaches the catch blocks.
                    if (step == 3) {
                        result.getOrThrow()
                        return Unit
                    }
                    val response: RoutesResponse
                    val showExtra: Any?
                    if (step == 2) {
                        response = argument as RoutesResponse
                        showExtra = result.getOrThrow()
                    } else {
                        val fetched: Any?
                        if (step == 1) {
                            fetched = result.getOrThrow()
                        } else {
                            val repository = viewModel.repository
                            label = 1
                            fetched = repository.api.fetchRoutes(this)
                            if (fetched === suspended) return suspended
                        }
                        response = fetched as RoutesResponse
                        val showExtraFlow = viewModel.preferences.showExtraRoutes
                        argument = response
                        label = 2
                        showExtra = showExtraFlow.first(this)
                        if (showExtra === suspended) return suspended
                    }
                    // Extra routes are added only when both the preference and extraRoutesEnabled
                    // are true; otherwise null is passed as the second argument to V1_2.n.
                    val withExtra = (showExtra as Boolean) && (viewModel.extraRoutesEnabled.getValue() as Boolean)
                    viewModel.routes.setValue(
                        V1_2.n(response.routes, if (withExtra) TransitViewModel.EXTRA_ROUTES else null),
                    )
                    // routeStyles is rebuilt after routes is updated, mapping each entry key to
                    // its style.
                    viewModel.routeStyles = viewModel.routeEntries().mapValues { it.value.style }
                    lastUpdated.setValue(Timestamp.parse(response.updatedAt))
                    viewModel.fetchedAt.setValue(Timestamp(Clock.systemUTC().instant()))
                    // RoutesLoaded reads lastUpdated back, so it must be set first. If it reads as
                    // null, the !! throws, and the general Exception branch marks the status
                    // failed.
                    val value = lastUpdated.getValue() as Timestamp?
                    status.setValue(RoutesLoaded(value!!))
                    val task = ViewModelTask(viewModel, null, 1)
                    argument = null
                    label = 3
                    if (withContext(Dispatchers.IO, task, this) === suspended) return suspended
                    return Unit
                } catch (e: HttpFailure) {
                    status.setValue(failed)
                    // Gives up after five attempts.
                    if (count >= 5) return Unit
                    // The HTTP and I/O branches differ only in the last RetryTask argument, 0
                    // versus 1, and in the label they resume at.
                    val retry = RetryTask(viewModel, count, null, 0)
                    argument = null
                    label = 4
                    if (coroutineScope(retry, this) !== suspended) return Unit
                    return suspended
                } catch (e: IOException) {
                    status.setValue(failed)
                    if (count < 5) {
                        val retry = RetryTask(viewModel, count, null, 1)
                        argument = null
                        label = 5
                        if (coroutineScope(retry, this) === suspended) return suspended
                    }
                    return Unit
                } catch (e: Exception) {
                    // Any other exception is logged and ends the job with RoutesFailed and no
                    // retry.
                    Log.e("ContentValues", "Error fetching routes data", e)
                    status.setValue(failed)
                    return Unit
                }
            }
        }
        return Unit
    }
}
