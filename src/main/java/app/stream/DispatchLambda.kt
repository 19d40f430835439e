/*
 * Packages a deferred action as a zero-argument function: three untyped captured values plus an
 * integer kind, where invoke casts the captures to the types that kind expects and runs one
 * branch. Branches clean certificate chains, drain scroll requests, build content, page,
 * controller, session and sheet objects, launch coroutines, detach listeners and drive camera
 * animators. The branches share no state beyond the captured objects, so each call depends only on
 * kind and what was passed in. A capture of the wrong type for its kind fails with
 * ClassCastException when invoke runs, not at construction.
 */
package app.stream

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import app.anim.CoroutineDelay
import app.attach.AttachListener
import app.bounds.BoundsSource
import app.camera.AnimatorKind
import app.camera.CameraAnimationRunner
import app.camera.animators.CameraValueAnimator
import app.diagnostics.Checks
import app.effects.SettleBlock
import app.geometry.Bounds
import app.gestures.GestureComponent
import app.layout.NodeCoordinates
import app.listeners.AnimatorHooks
import app.location.LocationComponent
import app.location.LocationSettings
import app.maphost.MapRef
import app.mapui.MapController
import app.mapview.MapViewHost
import app.net.Endpoint
import app.net.HandshakeInfo
import app.net.PinSet
import app.pager.PageContent
import app.platform.HostView
import app.platform.UriOpener
import app.plugins.PluginSet
import app.pooling.PoolListener
import app.relocation.RelocationNode
import app.runtime.ComposeEngine
import app.runtime.DerivedValue
import app.runtime.MutableHolder
import app.runtime.ProviderMap
import app.runtime.StateEntry
import app.runtime.changes.ChangeBatch
import app.scope.ContentScope
import app.scope.ParentScope
import app.scroll.PendingRequest
import app.scroll.ScrollSpec
import app.scroll.ScrollTracker
import app.scroll.ViewportNode
import app.session.MapSession
import app.sheet.SheetAnimation
import app.sheet.SheetHideHandler
import app.sheet.SheetModel
import app.sheet.SheetPosition
import app.style.StyleComponent
import app.text.LinkController
import app.text.links.AnnotatedRange
import app.text.links.LinkTarget
import app.text.links.UrlTarget
import app.transition.ContentEntry
import app.transition.ContentHost
import app.transition.ContentItem
import app.transition.ContentKey
import app.unit.PackedSize
import app.unit.ScreenDensity
import app.viewport.ViewportComponent
import app.viewtags.ListenerRegistry
import com.google.android.gms.internal.measurement.v1_2
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.geofencing.MapGeofencingConsent
import com.mapbox.maps.module.MapTelemetry
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The meaning of first, second and third depends entirely on kind, and the constructor checks
 * nothing, so callers must pair the captures with the right kind.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Builds a kind-12 dispatch that captures engine, batch and providers in that slot order.
     */
    constructor(
        engine: ComposeEngine,
        batch: ChangeBatch,
        providers: ProviderMap,
        entry: StateEntry,
    ) : this(engine, batch, providers, 12)

    /**
     * Side-effect kinds return Unit, factory kinds return the built object, kind 0 and the
     * fallback return a certificate list, and kind 10 returns true.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The !! makes this branch throw NullPointerException when the pin set has no
                // chain cleaner, whereas the fallback branch returns the chain unchanged in that
                // case.
                val cleaner = (first as PinSet).chainCleaner!!
                val list = (second as HandshakeInfo).certificates()
                // Only the host part of the endpoint URL is passed, without scheme, port or path.
                return cleaner.readValues((third as Endpoint).url.host, list)
            }

            1 -> {
                val node = first as ViewportNode
                val queue = node.requests
                // Requests are taken from the end of the queue, so the most recently added one
                // resumes first, and the loop stops at the first one whose bounds are out of view,
                // leaving it and everything before it pending. For example, with queue [A, B, C],
                // C and B in view and A not, C and B resume and A stays.
                while (queue.items.size != 0) {
                    val items = queue.items
                    val bounds = (items.content[items.size - 1] as PendingRequest).currentBounds.invoke() as Bounds?
                    // Requests without bounds are resumed as well.
                    if (bounds != null && !node.isInView(bounds, node.viewportSize)) {
                        break
                    }
                    val pending = queue.items
                    (pending.removeAt(pending.size - 1) as PendingRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off once the focused bounds count as in view, so
                // later passes stop following focus. The scroll target is recomputed after
                // draining, so it sees the shortened queue.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds()
                    if (focused != null && node.isInView(focused, node.viewportSize)) {
                        node.trackingFocus = false
                    }
                }
                (second as ScrollTracker).target = ViewportNode.computeScroll(
                    node,
                    third as ScrollSpec
                )
                return Unit
            }

            2 -> {
                // The derived value is read when invoke runs, so the entry reflects the current
                // content item and not the one present when this lambda was created.
                val value = (first as DerivedValue).value as ContentItem
                val host = second as ContentHost
                val scopeImpl = ContentScope(
                    host.config.scopeState.value as ParentScope,
                    value
                )
                return ContentEntry(host, value, third as ContentKey, scopeImpl)
            }

            3 -> {
                // The third capture is invoked on every call and its number is truncated by toInt,
                // so a result of 3.7 yields 3.
                return PageContent(
                    (first as MutableHolder).value as Function<*>,
                    (second as MutableHolder).value as Function1<*, *>,
                    ((third as Function0<*>).invoke() as Number).toInt()
                )
            }

            4 -> {
                val node = first as RelocationNode
                val bounds = RelocationNode.localBounds(
                    node,
                    second as NodeCoordinates,
                    third as BoundsSource
                )
                // Null local bounds return null at once, without reading the viewport.
                return if (bounds != null) {
                    val viewport = node.viewport
                    // A packed viewport size of zero means the parents are not placed yet. This is
                    // only reported, not thrown, so the translation still runs with that size.
                    if (PackedSize.same(viewport.viewportSize, 0L)) {
                        Checks.report(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    // Flipping the sign bit of both packed halves negates the offset.
                    bounds.translate(
                        viewport.offsetFor(bounds, viewport.viewportSize) xor 0x8000000080000000UL.toLong()
                    )
                } else null
            }

            // An undispatched start runs the settle block on the calling thread up to its first
            // suspension before launch returns.
            5 -> {
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SettleBlock(
                        second as MutableHolder,
                        third as CoroutineDelay?,
                        null
                    )
                )
                return Unit
            }

            6 -> {
                val controller = first as LinkController
                val target = (second as AnnotatedRange).item as LinkTarget
                val opener = third as UriOpener
                // Only UrlTarget links are opened. Any other LinkTarget does nothing and still
                // returns Unit.
                if (target is UrlTarget) {
                    try {
                        opener.open(target.url)
                    } catch (e: IllegalArgumentException) {
                        // Links that cannot be opened are ignored.
                    }
                }
                return Unit
            }

            7 -> {
                // Detaches in two steps: first the attach-state listener from the view, then the
                // pool listener from the registry holder for that same view.
                val view: View = first as HostView
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val listener = third as PoolListener
                ListenerRegistry.holderOf(
                    view
                ).listeners.remove(listener)
                return Unit
            }

            8 -> {
                // Each plugin is read through its value at invoke time and cast, so a plugin
                // holding a different component type throws ClassCastException here.
                val plugins = third as PluginSet
                return MapController(
                    first as String,
                    (second as MapViewHost).mapView.getMapboxMap(),
                    plugins.gestures.value as GestureComponent,
                    plugins.style.value as StyleComponent,
                    plugins.location.value as LocationComponent,
                    plugins.locationSettings.value as LocationSettings,
                    plugins.viewport.value as ViewportComponent
                )
            }

            9 -> {
                val sheet = first as SheetModel
                // The sheet's confirmChange veto is asked first, and if it refuses Hidden nothing
                // is launched and the third callback never runs. When allowed, the animation runs
                // in the given scope, and SheetHideHandler is attached through invokeOnCompletion,
                // so it runs once the job ends, normally or by cancellation.
                if (
                    (sheet.dragState.confirmChange as Function1<SheetPosition, Boolean>).invoke(SheetPosition.Hidden)
                ) {
                    (second as CoroutineScope).launch(
                        block = SheetAnimation(
                            sheet,
                            null,
                            3
                        )
                    ).invokeOnCompletion(
                        SheetHideHandler(sheet, third as Function0<*>, 0)
                    )
                }
                return Unit
            }

            10 -> {
                // The veto check here uses the first sheet while the animation runs on the third,
                // and true is returned whether or not the change was allowed.
                if (
                    ((first as SheetModel).dragState.confirmChange as Function1<SheetPosition, Boolean>)
                        .invoke(SheetPosition.Expanded)
                ) {
                    (second as CoroutineScope).launch(block = SheetAnimation(third as SheetModel, null, 4))
                }
                return true
            }

            11 -> {
                return SheetModel(first as ScreenDensity, second as SheetPosition, third as Function1<*, *>)
            }

            12 -> {
                val engine = first as ComposeEngine
                val writer = engine.changeWriter
                val batch = second as ChangeBatch
                val providers = third as ProviderMap
                // Each piece of writer and engine state is saved before it is overwritten and
                // restored in a finally block, innermost first. The pending-start flag, providers,
                // group slots, slot map and writer batch therefore all return to their prior
                // values even though the body throws.
                val previousBatch = writer.batch
                try {
                    writer.batch = batch
                    val savedProviders = engine.providers
                    val savedSlots = engine.groupSlots
                    val savedMap = engine.slotMap
                    // The slots and slot map stay null for as long as the swapped-in providers are
                    // active.
                    engine.groupSlots = null
                    engine.slotMap = null
                    try {
                        engine.providers = providers
                        val savedPending = writer.pendingStart
                        try {
                            writer.pendingStart = false
                            // Always fails with a NullPointerException.
                            throw NullPointerException()
                        } finally {
                            writer.pendingStart = savedPending
                        }
                    } finally {
                        engine.providers = savedProviders
                        engine.groupSlots = savedSlots
                        engine.slotMap = savedMap
                    }
                } finally {
                    writer.batch = previousBatch
                }
            }

            13 -> {
                // The map reference's map is cast to MapboxMap, so any other map type throws
                // ClassCastException.
                return MapSession(
                    (first as MapRef).map as MapboxMap,
                    second as MapTelemetry,
                    third as MapGeofencingConsent
                )
            }

            14 -> {
                val runner = first as CameraAnimationRunner
                val animator = second as CameraValueAnimator
                val anchorAnimator = third as ValueAnimator
                // The animator is recorded as running before its value is applied, and changes are
                // committed only after the anchor, if any, is updated, so a single commit carries
                // both.
                runner.runningAnimators.add(animator)
                v1_2.v(
                    animator,
                    animator.animatedValue,
                    runner.pendingOptions
                )
                // Only an anchor-kind animator copies the anchor animator's current screen
                // coordinate into the runner. Other kinds leave the anchor as it was.
                if (animator.kind() == AnimatorKind.ANCHOR) {
                    val animatedValue = anchorAnimator.animatedValue as ScreenCoordinate
                    runner.setAnchor(animatedValue)
                }
                runner.commitChanges()
                return Unit
            }

            15 -> {
                // The runner's hook listener is added before the caller's listener, so the set
                // notifies it first for each animator event.
                val set: Animator = first as AnimatorSet
                set.addListener(
                    AnimatorHooks(
                        4,
                        third as CameraAnimationRunner
                    )
                )
                set.addListener(
                    second as Animator.AnimatorListener
                )
                return Unit
            }

            else -> {
                // Unlike kind 0, a missing chain cleaner is tolerated here, and the host arrives
                // directly as a String.
                var certificates = second as List<Certificate>
                val cleaner = (first as PinSet).chainCleaner
                if (cleaner != null) {
                    certificates = cleaner.readValues(third as String, certificates)
                }
                // Each certificate is cast, so any entry that is not X.509 throws
                // ClassCastException, and an empty chain yields an empty list.
                return certificates.map { it as X509Certificate }
            }
        }
    }
}
