/*
 * Runs one of twelve suspend-lambda bodies, chosen by caseIndex. The bodies launch coroutines,
 * update preferences, render or save bitmaps, read the last device location, check permissions and
 * add trackers. create copies the captured first, second and caseIndex into a fresh instance.
 * invoke then runs that copy's invokeSuspend directly. No body suspends, so each one finishes
 * within that single invokeSuspend call and returns its value or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map

import A0.H_2
import P.D_2
import T.F_2
import T.f0_2
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import app.display.DisplayStation
import app.location.LastLocationCallback
import app.mapui.MapDefaults
import app.mapui.MapSelection
import app.prefs.PrefKeyFactory
import app.prefs.PrefKeys
import app.sync.ClickListener
import app.transit.JourneyProgress
import app.transit.JourneyProgressKey
import app.transit.ProgressBitmapCache
import app.transit.TripTrackerPayloadData
import app.transit2.ServiceMode
import app.transit2.requiredPermissions
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.maps.CameraChanged
import d7.B_2
import app.tasks.M0_2
import app.tasks.W_2
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import t2.K_2

/**
 * Coroutine bodies used by the map and report screens; [caseIndex] selects which one runs.
 */
class ReportTask : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Values 0 to 11 each have their own branch in invokeSuspend. Any other value falls through to
     * the tracker-adding else branch.
     */
    val caseIndex: Int
    /**
     * Either filled from create's value or carried over from the five-argument constructor. Each
     * body casts it to the type it needs.
     */
    var receiver: Any? = null
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    constructor(receiver: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.first = first
        this.second = second
    }

    /**
     * Returns a new instance every time, so repeated invocations never share a receiver. The value
     * passed in is used only for indices 0, 2, 3 and 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = when (caseIndex) {
            // These bodies take the value passed to create as their receiver
            0, 2, 3, 9 -> ReportTask(first, second, completion as Continuation<Any?>, caseIndex).also { it.receiver = value }
            else -> ReportTask(receiver, first, second, completion as Continuation<Any?>, caseIndex)
        }
        return task as Continuation<Unit>
    }

    /**
     * Builds a fresh copy through create and runs its body at once with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        val task = create(value, completion) as ReportTask
        return when (caseIndex) {
            // These indices pass the body's value through to the caller: a Bitmap from 4, a Bitmap
            // or null from 9, and a File or null from 10. All other indices return Unit.
            2, 3, 4, 9, 10 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Launches three coroutines in the receiver scope. All of them share the tracker's
            // events and the session, and each is started through B_2.w with a trailing 3.
            0 -> {
                val scope = receiver as d7.z_2
                val tracker = first as TripTrackerContinuation
                val events = tracker.events as g7.i
                val session = second as MapUiState
                B_2.w(scope, null, null, TripTrackerSync(events, session, tracker, null), 3)
                B_2.w(scope, null, null, TripTrackerSync(tracker, events, session, null), 3)
                B_2.w(scope, null, null, ClickListener(events, session, null, 6), 3)
                Unit
            }
            // Looks up a plugin by the id held in first. Only when the plugin exists does it push
            // the Boolean held in second to setUserTelemetryRequestState.
            1 -> {
                val scope = receiver as O4.r_2
                val item = scope.a.getPlugin<P4.a_2>(first as String)
                if (item != null) {
                    val change: M0_2 = second as W_2
                    (item.a()).b.setUserTelemetryRequestState(change.value as Boolean)
                }
                Unit
            }
            // Launches two F_2 jobs with the same start mode, provider and permission state. The
            // two jobs differ only by their variant argument, 1 and 2.
            2 -> {
                val scope = receiver as d7.z_2
                val start = d7.A_2.UNDISPATCHED
                val provider = first as M0.u_2
                val permState = second as f0_2
                B_2.w(scope, null, start, F_2(provider, permState, null, 1), 1)
                B_2.w(scope, null, start, F_2(provider, permState, null, 2), 1)
            }
            // Adds token to the id set and treats a missing set as empty. It then stores idVal
            // under a key derived from token. Both writes go through the editor b before b.h() is
            // called.
            3 -> {
                val s = receiver as V1.b_2
                val b = s.g()
                val token = first as String
                val idVal = second as String
                val setKey = PrefKeys.ids
                val existing = s.c(setKey) as Set<*>? ?: emptySet<Any?>()
                b.f(setKey, A6.N_2.V(token, existing))
                b.f(PrefKeyFactory.forId(PrefKeys.valueKey, token), idVal)
                b.h()
            }
            // Renders the journey progress bitmap and reuses it from a one-entry cache when
            // possible. The drawing width is the screen width minus 100 dp. For example, at
            // density 2.625 on a 1080 px screen, widthPx is 262 and intervalWidth is 818.
            4 -> {
                val context = receiver as Context
                val journey = first as JourneyProgress
                val payload = second as TripTrackerPayloadData
                val tripId = payload.routeId
                val show = A0.r_2.j
                val stops = H_2.x(f.a_2.n(payload.stops))
                val metrics = context.resources.displayMetrics
                val widthPx = (100 * metrics.density).toInt()
                val intervalWidth = metrics.widthPixels - widthPx

                val newBitmap: Bitmap
                // Locking on the cache object keeps the lookup, render and store steps atomic
                // across callers.
                synchronized(ProgressBitmapCache) {
                    val uiMode = context.resources.configuration.uiMode
                    // 48 and 32 are the values of Configuration.UI_MODE_NIGHT_MASK and
                    // UI_MODE_NIGHT_YES, so this is true only in night mode.
                    val darkTheme = (uiMode and 48) == 32
                    // Density and theme are part of the key, so a change to either forces a
                    // re-render even when the journey data is the same.
                    val key = JourneyProgressKey(journey, tripId, stops, intervalWidth, context.resources.displayMetrics.density, darkTheme)

                    // Reuse the last rendered bitmap when the inputs are unchanged
                    val cached = ProgressBitmapCache.cache
                    if (cached != null) {
                        val cachedKey = cached.first
                        val cachedBitmap = cached.second
                        if (cachedKey == key) {
                            // Returning from inside synchronized releases the lock. The caller
                            // receives the same cached Bitmap object, not a copy.
                            return cachedBitmap
                        }
                    }
                    newBitmap = ProgressBitmapCache.renderBitmap(context, journey, tripId, stops, intervalWidth, darkTheme)
                    // Replaces the single cached entry, so only the most recent render is kept.
                    ProgressBitmapCache.cache = Pair(key, newBitmap)
                }

                newBitmap
            }
            // Handles the deep link only once per processed flag. The flag is set before the
            // intent is read. A null activity gives fromIntent a null intent.
            5 -> {
                val processed = first as W_2
                if (processed.value as Boolean) {
                    return Unit
                }
                processed.value = true
                val modeHandler = ServiceMode

                val activity = receiver as Activity?
                val intent = activity?.intent
                val deepLinkTab = modeHandler.fromIntent(intent)
                if (deepLinkTab != null) {
                    val holder = second as W_2
                    // The holder is overwritten only when the intent maps to a tab, so an existing
                    // selection survives otherwise.
                    holder.value = deepLinkTab
                }
                Unit
            }
            6 -> {
                // The provider is read from the ObjectRef when the body runs, not when the lambda
                // is created. If it is still null, nothing happens.
                val provider = (receiver as Ref.ObjectRef<*>).element as DeviceLocationProvider?
                if (provider != null) {
                    val callback = first as CameraChanged
                    val storeVal = second as W_2
                    // Case 7 builds the same kind of callback with 10 instead of 9 and a different
                    // first argument.
                    provider.getLastLocation(LastLocationCallback(callback, 9, storeVal))
                }
                Unit
            }
            7 -> {
                val provider = (receiver as Ref.ObjectRef<*>).element as DeviceLocationProvider?
                if (provider != null) {
                    val location = first as DisplayStation
                    val userActedState = second as W_2
                    provider.getLastLocation(LastLocationCallback(location, 10, userActedState))
                }
                Unit
            }
            8 -> {
                val loaded = second as M0_2
                val bounds = MapDefaults.bounds
                // Calls a(0) only when the loaded flag is true and there is no current selection.
                if ((loaded.value as Boolean) && (receiver as MapSelection?) == null) {
                    (first as I0.a_2).a(0)
                }
                Unit
            }
            9 -> {
                // Draws the visible content, letterboxed on black, into a 1080x1920 image
                val context = first as Context
                val activity = context as? Activity
                val container = second as W_2
                var target = container.value as ViewGroup?
                if (target == null) {
                    val decor = if (activity != null) activity.window?.decorView else null
                    val group = decor as? ViewGroup
                    target = if (group != null && group.childCount != 0) {
                        val idx = group.childCount - 1
                        group.getChildAt(idx) as? ViewGroup
                    } else {
                        null
                    }
                }
                // A missing target view, or one with zero width or height, yields null without
                // drawing anything.
                if (target == null || target.width <= 0 || target.height <= 0) {
                    return null
                }
                try {
                    val w = target.width.toFloat()
                    val h = target.height.toFloat()
                    val aspect = w / h
                    val targetW: Int
                    val targetH: Int
                    // 0.5625 is 1080/1920. For a 1080x2400 view, the aspect ratio is 0.45, so
                    // targetW is 864, targetH is 1920, scale is 0.8, left is 108 and top is 0.
                    if (aspect > 0.5625f) {
                        targetW = 1080
                        targetH = (1080 / aspect).toInt()
                    } else {
                        targetW = (1920 * aspect).toInt()
                        targetH = 1920
                    }
                    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(-16777216)
                    val scaleX = (targetW.toFloat() / target.width)
                    val scaleY = (targetH.toFloat() / target.height)
                    // Taking the smaller scale keeps the whole view inside the target. toInt
                    // truncation can make scaleX and scaleY differ slightly.
                    val scale = minOf(scaleX, scaleY)
                    val scaledW = target.width * scale
                    val scaledH = target.height * scale
                    val left = (1080 - scaledW) / 2.0f
                    val top = (1920 - scaledH) / 2.0f
                    // The save happens before the translate, so restoreToCount in the finally
                    // block undoes both the translate and the scale, even if draw throws.
                    val save = canvas.save()
                    canvas.translate(left, top)
                    try {
                        canvas.scale(scale, scale)
                        target.draw(canvas)
                    } finally {
                        canvas.restoreToCount(save)
                    }
                    bitmap
                } catch (e: Exception) {
                    // Any exception is printed and turned into null, so callers cannot tell it
                    // apart from a missing view.
                    e.printStackTrace(); null
                }
            }
            10 -> {
                val context = receiver as Context
                val image = first as Bitmap
                // The page number from D_2.i() makes up the only variable part of the file name.
                // Saving the same page twice overwrites the earlier file in cacheDir.
                val pageNumber = (second as D_2).i()
                try {
                    val name = "Subway-Now-Report-2025-$pageNumber.png"
                    val file = File(context.cacheDir, name)
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    FileOutputStream(file).use { out -> image.compress(Bitmap.CompressFormat.PNG, 100, out) }
                    file
                } catch (e: Exception) {
                    null
                }
            }
            // Checks only the first entry of requiredPermissions. A status of 0 runs the action;
            // any other status hands the whole array to the launcher. An empty array would throw
            // on index 0.
            11 -> {
                val ctx = receiver as Context
                val required = requiredPermissions
                val launcher = first as c.g_2
                val action = second as () -> Any?
                val candidate = required[0]
                val status = x1.a_2.a(ctx, candidate)
                if (status == 0) {
                    action.invoke()
                } else {
                    launcher.a(required)
                }
                Unit
            }
            else -> {
                // Adds each tracker from the set that is neither active nor in the delay list.
                val trackers = (receiver as W_2).value as Set<*>
                val details: K_2 = first as u2.m_2
                val delayList = second as r0.p_2
                for (tracker in trackers as Iterable<t2.k_2>) {
                    // The active list is re-read on every pass, so a tracker added by b earlier in
                    // the loop is seen as active for later checks.
                    val active = details.b().e.m.value as List<*>
                    if (!active.contains(tracker) && !delayList.contains(tracker)) {
                        details.b().b(tracker)
                    }
                }
                Unit
            }
        }
    }
}
