/*
 * Runs about thirty small suspend blocks through one coroutine body, chosen by caseIndex: map
 * command and gesture collection, widget session teardown, Glance action callbacks, snackbar
 * auto-dismiss, flow relays, and data refreshes and edits. A caller builds an instance with its
 * captured values. The coroutine machinery then calls create to copy it with a fresh completion,
 * and invoke calls create and runs the first step of invokeSuspend. All cases share the same three
 * fields. subject and argument hold the inputs, and resumeState records which suspension point a
 * later resume should continue from. Every case must be started through invoke or create before it
 * is resumed, or it throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.glance.widget

import actions.ActionKey
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.glance.session.SessionWorker
import animation.AnimationCurve
import animation.FloatAnimation
import animation.SessionCloser
import app.billing.TransitViewModel
import callbacks.ThemeKeys
import channels.SendScope
import clock.Clocks
import com.google.android.gms.internal.measurement.B1_2
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TransitionOptions
import compose.ComposeLambda1
import concurrency.CoroutineDelay
import content.ContentScope
import departures.Subway
import app.map.ActionDispatcher
import dispatch.FlowStage
import duration.Durations
import errors.UnmatchedBranchException
import flowops.BufferedFlow
import flowops.OperatorFlow
import app.flow.SubscriptionCounter
import flows.Collector
import flows.EventSource
import flows.FlowBuilders
import flows.SharedEventFlow
import input.PointerScope
import io.goodservice.theweekendest.notification.NotificationService
import java.util.concurrent.CancellationException
import keys.SessionKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import location.MapLocationBinding
import mapbinding.MapGesturesBinding
import mapbinding.MapViewportBinding
import mapdata.MapImageSpec
import mapdata.MapSourceSpec
import app.map.state.MapEventTask
import mapstyle.MapLayerSpec
import motion.AnimatedOffset
import platform.AccessibilityHelper
import platform.AndroidAccessibilityHelper
import platform.PressHandler
import platform.RouteStatus
import press.PressTask
import app.projection.Projection
import projection.SnackbarDurations
import relay.PreferenceEdit
import relay.SendingRelay
import requests.RouteRequest
import app.routes.ui.RouteUiUtils
import routeui.ScopedOwner
import sessions.DefaultSessionManager
import app.map.PreferenceFlow
import sessions.SessionRegistry
import sessionwork.TimedSession
import app.settings.DataStoreHolder
import app.settings.NotificationRepository
import settings.TripTrackerEdit
import app.settings.TripTrackerRepository
import app.settings.WrappedStats
import app.settings.WrappedStore
import state.StateCell
import app.sync.RefreshCoroutine
import app.tasks.AlertFilterState
import tasks.StopIdNormalizer
import time.Timestamp
import timing.TimeUnitKind
import trips.DelayStatus
import app.transit.TripTrackerPayloadData
import widgets.GlanceWidget
import widgets.NotificationHelper
import widgets.WidgetId
import widgets.WidgetSession
import workers.SessionContent

/**
 * Extends the coroutine library's SuspendLambda with arity 2, so each instance acts as a
 * two-parameter suspend function whose second parameter is the continuation. caseIndex picks one
 * of the cases 0 to 28, or the fallback that create labels 29.
 */
class GlanceActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Never changes after construction, and create copies it unchanged into every new instance, so
     * a copy always runs the same body as the template it came from.
     */
    val caseIndex: Int
    /**
     * Zero means the body has not run yet. Each case sets it to the label of a suspension point
     * just before making the suspending call, so the next invokeSuspend continues after that call.
     * For most cases the only label is 1. Case 27 uses 1 to 5, and any larger value is treated as
     * a resume without an invoke.
     */
    var resumeState: Int = 0
    /**
     * Holds the first input of the block. Cases that take a receiver value have it overwritten in
     * create with the value the caller passes, so the template's subject is ignored for those
     * cases.
     */
    var subject: Any? = null
    /**
     * Second captured input. It is read-only and is copied by reference into every instance that
     * create builds.
     */
    val argument: Any?

    constructor(arg1: Any?, arg2: Any?, columns: Continuation<*>?, caseIndex: Int) : super(2, columns as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.subject = arg1
        this.argument = arg2
    }

    /**
     * Leaves subject null, because create fills it from the value argument straight after
     * construction for cases 6, 8, 11, 12, 16 to 21 and 23.
     */
    constructor(arg2: Any?, columns: Continuation<*>?, caseIndex: Int) : super(2, columns as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.argument = arg2
    }

    /**
     * Builds the instance that actually runs, bound to completion. Cases 6, 8, 11, 12, 16 to 21
     * and 23 take value as their subject. For example, case 20 built with create(x, c) later emits
     * x to the collector held in argument. All other cases keep the captured subject and ignore
     * value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> GlanceActionCoroutine(subject, argument, completion, 0)
            1 -> GlanceActionCoroutine(subject, argument, completion, 1)
            2 -> GlanceActionCoroutine(subject, argument, completion, 2)
            3 -> GlanceActionCoroutine(subject, argument, completion, 3)
            4 -> GlanceActionCoroutine(subject, argument, completion, 4)
            5 -> GlanceActionCoroutine(subject, argument, completion, 5)
            6 -> {
                val obj = GlanceActionCoroutine(argument, completion, 6)
                obj.subject = value
                obj
            }
            7 -> GlanceActionCoroutine(subject, argument, completion, 7)
            8 -> {
                val obj = GlanceActionCoroutine(argument, completion, 8)
                obj.subject = value
                obj
            }
            9 -> GlanceActionCoroutine(subject, argument, completion, 9)
            10 -> GlanceActionCoroutine(subject, argument, completion, 10)
            11 -> {
                val obj = GlanceActionCoroutine(argument, completion, 11)
                obj.subject = value
                obj
            }
            12 -> {
                val obj = GlanceActionCoroutine(argument, completion, 12)
                obj.subject = value
                obj
            }
            13 -> GlanceActionCoroutine(subject, argument, completion, 13)
            14 -> GlanceActionCoroutine(subject, argument, completion, 14)
            15 -> GlanceActionCoroutine(subject, argument, completion, 15)
            16 -> {
                val obj = GlanceActionCoroutine(argument, completion, 16)
                obj.subject = value
                obj
            }
            17 -> {
                val obj = GlanceActionCoroutine(argument, completion, 17)
                obj.subject = value
                obj
            }
            18 -> {
                val obj = GlanceActionCoroutine(argument, completion, 18)
                obj.subject = value
                obj
            }
            19 -> {
                val obj = GlanceActionCoroutine(argument, completion, 19)
                obj.subject = value
                obj
            }
            20 -> {
                val obj = GlanceActionCoroutine(argument, completion, 20)
                obj.subject = value
                obj
            }
            21 -> {
                val obj = GlanceActionCoroutine(argument, completion, 21)
                obj.subject = value
                obj
            }
            22 -> GlanceActionCoroutine(subject, argument, completion, 22)
            23 -> {
                val obj = GlanceActionCoroutine(argument, completion, 23)
                obj.subject = value
                obj
            }
            24 -> GlanceActionCoroutine(subject, argument, completion, 24)
            25 -> GlanceActionCoroutine(subject, argument, completion, 25)
            26 -> GlanceActionCoroutine(subject, argument, completion, 26)
            27 -> GlanceActionCoroutine(subject, argument, completion, 27)
            28 -> GlanceActionCoroutine(subject, argument, completion, 28)
            else -> GlanceActionCoroutine(subject, argument, completion, 29)
        }
    }

    /**
     * Makes a fresh instance through create and starts it with a successful Unit result, so
     * resumeState begins at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // These cases, and case 17 below, return COROUTINE_SUSPENDED whatever the first step
            // gives back. Every path in their bodies either suspends in a collect or throws, so
            // they never report a normal result to the caller.
            0, 1, 2, 3, 5, 14, 15, 24 -> {
                (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // These cases pass back the first step's result directly, which is COROUTINE_SUSPENDED
            // or the block's final value. For case 23 that final value is the scoped session's
            // outcome.
            4 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            6 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            11, 12 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            16, 18 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            17 -> {
                (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            20 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            21 -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as GlanceActionCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each case follows the same protocol. A first entry with resumeState 0 checks the incoming
     * result, sets resumeState to a label, then makes the suspending call. If that call returns
     * COROUTINE_SUSPENDED, that marker is passed up, and the later resume arrives here with the
     * call's result in result. If the call finished at once, the case falls through and completes
     * in the same pass.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit
        // Flag value passed to RouteStatus.recommendedTimeout in case 13. It stays 7 when the
        // snackbar has an action label and drops to 3 when it has none. No other case reads it.
        var contentFlags = 7
        when (caseIndex) {
            // Collects the controller's command events with an ActionDispatcher that holds the
            // controller, the number 7 and a MapLayerSpec. The collection is expected to run until
            // it is cancelled.
            0 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        // Reaching state 1 means collection ended or failed. Whatever arrives is
                        // turned into a thrown error by Subway.resumeError instead of being
                        // returned as a value.
                        throw Subway.resumeError(result)
                    }
                    // States other than 0 and 1 can only come from a resume that did not follow
                    // invoke or create.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val controller = this.subject as MapController
                val commands = controller.commands
                val mapEvent = ActionDispatcher(controller, 7, argument as MapLayerSpec)
                // Set before collect so that a later resume is routed to the state 1 branch above
                // rather than starting a second collection.
                resumeState = 1
                commands.events.collect(mapEvent, this)
                return coroutineSuspended
            }
            1 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val controller = this.subject as MapController
                val commands = controller.commands
                // Same as case 0 with 8 and a MapSourceSpec. Here the spec comes before the
                // controller in the dispatcher's arguments, as in case 2, while cases 0 and 3 put
                // the controller first.
                val mapEvent = ActionDispatcher(argument as MapSourceSpec, 8, controller)
                resumeState = 1
                commands.events.collect(mapEvent, this)
                return coroutineSuspended
            }
            2 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val controller = this.subject as MapController
                val commands = controller.commands
                val mapEvent = ActionDispatcher(argument as MapImageSpec, 9, controller)
                resumeState = 1
                commands.events.collect(mapEvent, this)
                return coroutineSuspended
            }
            3 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val controller = this.subject as MapController
                val commands = controller.commands
                // Uses 10 and the TransitionOptions captured in argument, in the same argument
                // order as case 0.
                val mapEvent = ActionDispatcher(controller, 10, argument as TransitionOptions)
                resumeState = 1
                commands.events.collect(mapEvent, this)
                return coroutineSuspended
            }
            // Reads the first value from a FlowStage built over the MapSession's state and hands
            // it to the ComposeLambda1 in argument. The value reaches the lambda on one of two
            // paths, depending on whether first suspends.
            4 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        // After a suspension, the value that first produced arrives as the resume
                        // result, so it is unwrapped here instead of being taken from a return
                        // value.
                        val latest = result.getOrNull()
                        (argument as ComposeLambda1).invoke(latest)
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val flowStage = FlowStage((this.subject as MapSession).state, 4)
                resumeState = 1
                val latest = FlowBuilders.first(flowStage, this)
                // first can return a value without suspending. In that case the lambda is called
                // in this same pass and the resume path is never used.
                if (latest === coroutineSuspended) {
                    return coroutineSuspended
                }
                (argument as ComposeLambda1).invoke(latest)
                return Unit
            }
            5 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val commands = (this.subject as MapController).commands
                // Collects the controller's command events into a MapEventTask that holds the
                // MapSession in argument. Like cases 0 to 3, it ends only by suspending or
                // throwing.
                val mapEvent = MapEventTask(4, argument as MapSession)
                resumeState = 1
                commands.events.collect(mapEvent, this)
                return coroutineSuspended
            }
            // Tears down the session stored for one widget. The key comes from the widget id
            // through SessionKeys.forWidget. Only an entry that remove actually returned is
            // cancelled, marked not running and has its event channel closed. A missing key skips
            // all three steps.
            6 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val registry = this.subject as SessionRegistry
                val stateKey = SessionKeys.forWidget((argument as WidgetId).value)
                resumeState = 1
                val entry = registry.sessions.remove(stateKey) as WidgetSession?
                if (entry != null) {
                    // Runs in this order: stop the job, clear the running flag, then close the
                    // event channel.
                    entry.job.cancel(null)
                    entry.running.set(false)
                    entry.events.close(null)
                }
                if (unit === coroutineSuspended) {
                    return coroutineSuspended
                }
                return unit
            }
            // Pushes the widget's current state through a NotificationHelper update. On both the
            // first entry and a resume, cancellation is absorbed and any other failure is logged
            // under the GlanceAppWidget tag. Either way the block finishes with Unit, so an error
            // never reaches the caller.
            7 -> {
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.throwOnFailure()
                        return Unit
                    } catch (cancelled: CancellationException) {
                        return Unit
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        return Unit
                    }
                }
                result.throwOnFailure()
                val context = this.subject as Context
                val widget = argument as GlanceWidget
                try {
                    val helper = NotificationHelper(context)
                    val state = widget.currentState()
                    resumeState = 1
                    if (helper.update(widget, state, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return Unit
                } catch (cancelled: CancellationException) {
                    return Unit
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    return Unit
                }
            }
            // Collects the content scope's pointer event stream into an ActionDispatcher that
            // holds the content scope, the number 12 and the receiver value given to create.
            8 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val scope = this.subject
                val contentScope = argument as ContentScope
                val events = contentScope.pointerEvents.stream
                val mapEvent = ActionDispatcher(contentScope, 12, scope)
                resumeState = 1
                events.collect(mapEvent, this)
                return coroutineSuspended
            }
            // Animates the AnimatedOffset's FloatAnimation back to 0f with the curve from
            // argument. It completes as soon as animateTo returns, or later when the resume
            // arrives.
            9 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val animation = (this.subject as AnimatedOffset).animation as FloatAnimation
                val target = 0.0f
                val curve = argument as AnimationCurve
                resumeState = 1
                if (FloatAnimation.animateTo(animation, target, curve, null, this, 12) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            10 -> {
                // Read before the state check, but used only on the first entry. The resume path
                // only inspects result.
                val intent = this.subject as Intent
                // On resume, cancellation is rethrown rather than absorbed as it is in case 7, so
                // cancelling the caller also ends this block. Other failures are logged.
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.throwOnFailure()
                        return Unit
                    } catch (cancelled: CancellationException) {
                        throw cancelled
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        return Unit
                    }
                }
                // Turns an action broadcast into a callback run. Each required part is checked in
                // turn: the extras, the parameters bundle, the callback class name and the app
                // widget id. A missing part throws IllegalArgumentException, which the catch below
                // logs before returning Unit, so a malformed intent never runs a callback.
                result.throwOnFailure()
                try {
                    val bundle = intent.extras ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                    val parameters = bundle.getBundle("ActionCallbackBroadcastReceiver:parameters") ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                    val parameterMap = B1_2.B().a
                    val keys = parameters.keySet()
                    val iterator = keys.iterator()
                    // Copies every parameter key into the map under an ActionKey. A key whose
                    // value is null is removed instead of stored. For example, a bundle of {"a" to
                    // 1, "b" to null} leaves ActionKey("a") mapped to 1 and no entry for "b".
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val actionKey = ActionKey(key)
                        val value = parameters[key]
                        parameterMap.get(actionKey)
                        if (value == null) {
                            parameterMap.remove(actionKey)
                        } else {
                            parameterMap.put(actionKey, value)
                        }
                    }
                    // The Android checked extra is present only when the broadcast carries a
                    // compound button state. When it is absent, the checked key is left as it was.
                    if (bundle.containsKey("android.widget.extra.CHECKED")) {
                        val checkedKey = ThemeKeys.checkedKey
                        val checked = bundle.getBoolean("android.widget.extra.CHECKED")
                        parameterMap.get(checkedKey)
                        parameterMap.put(checkedKey, checked)
                    }
                    val workerClass = bundle.getString("ActionCallbackBroadcastReceiver:callbackClass") ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                    if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                        throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                    }
                    // Read only after the presence check above, because getInt would quietly give
                    // 0 for a missing key.
                    val appWidgetId = bundle.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                    val context = argument as Context
                    resumeState = 1
                    // The callback runs only after every required extra checked out, with the
                    // widget id and the parameters.
                    if (ThemeKeys.runCallback(context, workerClass, appWidgetId, parameterMap, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return unit
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    return Unit
                }
            }
            // Runs press detection over the pointer scope. A PressTask wraps the PressHandler from
            // argument, and AlertFilterState.detect does the detection.
            11 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val pointerScope = this.subject as PointerScope
                val task = PressTask(argument as PressHandler, null, 1)
                resumeState = 1
                if (AlertFilterState.detect(pointerScope, task, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Same shape as case 11. Here the Function0 from argument is wrapped in a
            // RefreshCoroutine with 2 and handed to StopIdNormalizer.detect.
            12 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val pointerScope = this.subject as PointerScope
                val handler = RefreshCoroutine(argument as Function0<*>, 2)
                resumeState = 1
                if (StopIdNormalizer.detect(pointerScope, handler, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Dismisses a snackbar after a timeout chosen from its duration, its action label and
            // accessibility settings. A null projection ends the block at once without waiting.
            13 -> {
                val projection = this.subject as Projection?
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        // Non-null here, because a null projection returned before resumeState was
                        // set to 1.
                        projection!!.dismiss()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                if (projection == null) {
                    return Unit
                }
                val content = projection.content
                val duration = content.duration
                val hasAction = content.actionLabel != null
                val accessibility = argument as AccessibilityHelper?
                val intervalMs = when (SnackbarDurations.ordinal(duration)) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw UnmatchedBranchException(0)
                }
                // Without an accessibility helper the base time is used as it is.
                val waitMs = if (accessibility != null) {
                    val manager = (accessibility as AndroidAccessibilityHelper).manager
                    // Of the three base times, only Long.MAX_VALUE reaches this threshold. Keeping
                    // it here stops toInt from truncating it on the path below.
                    if (intervalMs >= 2147483647L) {
                        intervalMs
                    } else {
                        // Controls only count towards the recommended timeout when there is an action.
                        if (!hasAction) contentFlags = 3
                        // On API 29 and later, the platform's recommended timeout replaces the
                        // base time, and an Int.MAX_VALUE answer becomes Long.MAX_VALUE. On older
                        // versions, a snackbar without an action keeps its base time. One with an
                        // action never times out while touch exploration is on: for example, 4000
                        // ms becomes Long.MAX_VALUE.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val timeout = RouteStatus.recommendedTimeout(manager, intervalMs.toInt(), contentFlags)
                            val extended = timeout != Int.MAX_VALUE
                            if (extended) timeout.toLong() else Long.MAX_VALUE
                        } else if (!hasAction) {
                            intervalMs
                        } else {
                            val touchExploration = manager.isTouchExplorationEnabled
                            if (touchExploration) Long.MAX_VALUE else intervalMs
                        }
                    }
                } else {
                    intervalMs
                }
                resumeState = 1
                // Dismissal happens only after the delay finishes. If the delay suspends, the
                // resume branch above performs the same dismiss.
                if (CoroutineDelay.delay(waitMs, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                projection.dismiss()
                return Unit
            }
            // Collects the viewport binding's shared updates into an ActionDispatcher that holds
            // the binding, the number 14 and the map. Like case 0, it ends only by suspending or
            // throwing.
            14 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val binding = this.subject as MapViewportBinding
                val updates = binding.updates
                val request = ActionDispatcher(binding, 14, argument as MapboxMap)
                resumeState = 1
                SharedEventFlow.collectFrom(updates, request, this)
                return coroutineSuspended
            }
            // Identical to case 14 for the gestures binding, using 15.
            15 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val binding = this.subject as MapGesturesBinding
                val updates = binding.updates
                val request = ActionDispatcher(binding, 15, argument as MapboxMap)
                resumeState = 1
                SharedEventFlow.collectFrom(updates, request, this)
                return coroutineSuspended
            }
            // Forwards every item of the EventSource into the send scope through a SendingRelay
            // with 1. The block finishes when the source's collect returns.
            16 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val sendScope = this.subject as SendScope
                val source = argument as EventSource
                val relay = SendingRelay(sendScope, 1)
                resumeState = 1
                if (source.collect(relay, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            17 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // Collects the SubscriptionCounter into an ActionDispatcher that holds a fresh
                // reference object, the number 22 and the receiver collector. Like cases 0 to 3,
                // it ends only by suspending or throwing.
                val collector = this.subject as Collector
                val ref = kotlin.jvm.internal.u_2()
                val counter: SharedEventFlow = argument as SubscriptionCounter
                val dispatcher = ActionDispatcher(ref, 22, collector)
                resumeState = 1
                counter.collect(dispatcher, this)
                return coroutineSuspended
            }
            // Hands the receiver send scope to the BufferedFlow's collectInto, which fills it. The
            // block completes when that call does.
            18 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val sendScope = this.subject as SendScope
                val bufferedFlow = argument as BufferedFlow
                resumeState = 1
                if (bufferedFlow.collectInto(sendScope, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Collects the OperatorFlow in argument straight into the receiver collector.
            19 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val collector = this.subject as Collector
                val operatorFlow = argument as OperatorFlow
                resumeState = 1
                if (operatorFlow.collectDirect(collector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Emits the single value given to create into the collector captured in argument. The
            // block completes once emit returns or resumes.
            20 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val value = this.subject
                val collector = argument as Collector
                resumeState = 1
                if (collector.emit(value, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Same teardown as case 6, except that the key comes from the WidgetSession in
            // argument rather than from a widget id.
            21 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val registry = this.subject as SessionRegistry
                val sessionKey = (argument as WidgetSession).key
                resumeState = 1
                val entry = registry.sessions.remove(sessionKey) as WidgetSession?
                if (entry != null) {
                    entry.job.cancel(null)
                    entry.running.set(false)
                    entry.events.close(null)
                }
                if (unit === coroutineSuspended) {
                    return coroutineSuspended
                }
                return unit
            }
            // Runs a case 21 block under the session manager's runLocked. The inner block receives
            // its SessionRegistry only as the value passed to its create, so runLocked must invoke
            // it with the registry. Its argument is the WidgetSession captured here.
            22 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val sessionManager = (this.subject as SessionWorker).h
                val inner = GlanceActionCoroutine(argument, null, 21)
                resumeState = 1
                if ((sessionManager as DefaultSessionManager).runLocked(inner, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Runs one widget session inside CoroutineDelay.scoped. A TimedSession combines the
            // worker's context, a SessionContent for this worker and session, and a SessionCloser.
            // Whatever the scoped call produces is returned as this block's result, directly or
            // through the resume path.
            23 -> {
                val worker = argument as SessionWorker
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        // The resume value is passed back unchanged, because callers of case 23
                        // use its outcome.
                        return result.getOrNull()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val session = this.subject as PreferenceFlow
                val context = worker.a
                val closer = SessionCloser(session, worker, null, 1)
                val sessionContent = SessionContent(worker, session, null)
                resumeState = 1
                val outcome = CoroutineDelay.scoped(TimedSession(context, sessionContent, closer, null, 21), this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
                return outcome
            }
            // Identical to case 14 for the location binding, using 24. It never completes
            // normally.
            24 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        throw Subway.resumeError(result)
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val binding = this.subject as MapLocationBinding
                val updates = binding.updates
                val request = ActionDispatcher(binding, 24, argument as MapboxMap)
                resumeState = 1
                SharedEventFlow.collectFrom(updates, request, this)
                return coroutineSuspended
            }
            // Posts the DelayStatus through the shared TripTrackerPayloadData notifier for the
            // NotificationService, passing true as the third argument.
            25 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val notifier = TripTrackerPayloadData.shared
                val service = this.subject as NotificationService
                val status = argument as DelayStatus
                resumeState = 1
                if (notifier.post(service, status, true, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            26 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // Edits the repository's data store by applying a TripTrackerEdit for this trip
                // id, with null and 3 as its other arguments.
                val repository = this.subject as TripTrackerRepository
                val tripId = (argument as DelayStatus).id
                resumeState = 1
                val edited = B1_2.v(DataStoreHolder.get(TripTrackerRepository.storeProperty, repository.context), TripTrackerEdit(tripId, null, 3), this)
                if (edited === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Refreshes routes, stops, alerts, trips and status in that order, one suspension
            // label per step. It runs only when a timestamp is stored and that timestamp compares
            // earlier than now offset by three hours.
            27 -> {
                val timestampState = argument as StateCell
                val repository = this.subject as NotificationRepository
                // Captured once, so that a resume skips every step that had already finished. For
                // example, resuming at state 3, after refreshAlerts suspended, skips the first
                // three blocks and runs refreshTrips and then refreshStatus.
                val entryState = resumeState
                when (entryState) {
                    0 -> {
                        result.throwOnFailure()
                        // No stored timestamp means nothing to refresh, so the block ends before
                        // any repository call.
                        if (timestampState.value as Timestamp? == null) {
                            return unit
                        }
                        val lastUpdate = timestampState.value as Timestamp?
                        val now = Timestamp(Clocks.nowInstant("systemUTC().instant()"))
                        // A timestamp that compares equal to or later than now offset by three
                        // hours also ends the block without refreshing.
                        if (lastUpdate!!.compareTo(now.offsetBy(Durations.of(3, TimeUnitKind.HOURS))) >= 0) {
                            return unit
                        }
                        resumeState = 1
                        if (repository.refreshRoutes(null, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // States 1 to 5 all arrive here after a step's suspension. Only the failure
                    // check is needed before the chained blocks below continue.
                    1, 2, 3, 4, 5 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resumed step continues with the refreshes that follow it.
                if (entryState <= 1) {
                    // On a fresh start, entryState is 0, so every block below runs in sequence
                    // whenever the earlier calls finish without suspending.
                    resumeState = 2
                    if (repository.refreshStops(null, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (entryState <= 2) {
                    resumeState = 3
                    if (repository.refreshAlerts(null, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (entryState <= 3) {
                    resumeState = 4
                    if (repository.refreshTrips(null, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (entryState <= 4) {
                    resumeState = 5
                    if (repository.refreshStatus(null, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            28 -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // Edits the wrapped stats store with PreferenceEdit(2, null, 5), but only while
                // the view model reports enabled. Otherwise it returns Unit without touching the
                // store.
                val viewModel = this.subject as TransitViewModel
                if (viewModel.isEnabled()) {
                    val store = argument as WrappedStore
                    resumeState = 1
                    val edited = B1_2.v(WrappedStats.get(WrappedStore.storeProperty, store.context), PreferenceEdit(2, null, 5), this)
                    if (edited === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return Unit
                }
                return Unit
            }
            else -> {
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // The fallback case, labelled 29 by create. It loads the RouteRequest through
                // RouteUiUtils.load on the client's scheduler context.
                val client = (this.subject as ScopedOwner).client
                val request = argument as RouteRequest
                resumeState = 1
                val latest = RouteUiUtils.load(client, request, client.scheduler.context(), this)
                // Only suspension is passed upward. A loaded value returned at once is discarded,
                // and the block finishes with Unit.
                if ((if (latest !== coroutineSuspended) Unit else latest) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
        }
    }
}
