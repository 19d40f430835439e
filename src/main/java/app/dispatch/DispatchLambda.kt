/*
 * Bundles nine small callbacks into one ContentBuilder: invoke picks a branch by kind and casts
 * the captured target and argument, plus the call's p1, to the types that branch needs. Some
 * branches register an observer or store a value and return an object built from it for the caller
 * to keep. The rest act at once and return A_2.a. A kind paired with mismatched objects fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.dispatch

import android.content.Context

import androidx.appfunctions.AppFunctionUriGrant
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.cleanup.DisposeAction
import app.effect.ObserverDisposer
import app.functions.Callback
import app.functions.ContentBuilder
import app.functions.FlagCallback
import app.glance.widget.GlanceActionCoroutine
import app.map.events.Handler
import app.observers.StateObserver
import app.tasks.AlertFilterState
import app.route.ui.NegatedFlagCollector
import app.sheet.SheetController
import app.status.DelayStatus
import app.trains.TrainEntry
import app.ui.text.Strings
import d7.z_2
import app.tasks.W_2
import z6.A_2

class DispatchLambda(val target: Any?, val kind: Int, val argument: Any?) : ContentBuilder {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val manager = target as TripDirection
            val action = argument as ContentBuilder
            val completed = p1 as Boolean
            // The route is written to manager.state before action runs, so action already sees the
            // new value; the Boolean p1 is passed to it unchanged.
            manager.state.value = manager.computeRoute()
            action.invoke(completed)
            A_2.a
        }
        1 -> {
            val holder = target as TripDirection
            // Stores the status on every call, ignoring p1, and returns a new DisposeAction
            // wrapping the holder.
            holder.delayStatus = argument as DelayStatus
            DisposeAction(11, holder)
        }
        2 -> {
            val lifecycle = target as Lifecycle
            val observer = argument as LifecycleObserver
            lifecycle.addObserver(observer)
            ObserverDisposer(lifecycle, 12, observer)
        }
        3 -> {
            val handler = target as Handler
            val runnable = argument as TrainEntry
            // Drops only callbacks posted with this exact TrainEntry instance; p1 is ignored.
            handler.callbackHandler.removeCallbacks(runnable)
            A_2.a
        }
        4 -> {
            val ctx = target as Context
            val pkg = argument as String
            val grant = p1 as AppFunctionUriGrant
            ctx.grantUriPermission(pkg, grant.uri, grant.modeFlags)
            A_2.a
        }
        // Looks the value up under the aliased key, or under the key itself when it has no alias.
        5 -> (target as java.util.LinkedHashMap<*, *>)[(argument as Map<*, *>)[p1 as String] as String? ?: p1] as Double? ?: 0.0
        6 -> {
            val ownerState = target as W_2
            val observedState = argument as W_2
            // ownerState is read when invoked, not when constructed, so its value must already be
            // a LifecycleOwner at that moment.
            val lifecycle = (ownerState.value as LifecycleOwner).lifecycle
            val observer = StateObserver(5, observedState)
            lifecycle.addObserver(observer)
            ObserverDisposer(lifecycle, 13, observer)
        }
        7 -> {
            val owner = target as z_2
            val action = argument as SheetController
            val completed = p1 as AlertFilterState
            Strings.launch(owner, null, null, GlanceActionCoroutine(action, completed, null, 29), 3)
            A_2.a
        }
        8 -> {
            val owner = target as z_2
            val action = argument as FlagCallback
            val completed = p1 as Boolean
            Strings.launch(owner, null, null, NegatedFlagCollector(action, completed, null, 1), 3)
            A_2.a
        }
        else -> {
            // Calls the first callback when every entry is true (or there are none), else the second.
            val predicate = target as Callback
            val callback = argument as Callback
            val results = (p1 as Map<*, *>).values
            // Returns at the first false value, so with {a=true, b=false} only callback runs; a
            // non-Boolean value throws ClassCastException.
            if (results.isNotEmpty()) {
                for (value in results) {
                    if (!(value as Boolean)) {
                        callback.invoke()
                        return A_2.a
                    }
                }
                predicate.invoke()
            } else {
                predicate.invoke()
            }
            A_2.a
        }
    }
}
