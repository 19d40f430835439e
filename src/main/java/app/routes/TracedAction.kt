/*
 * Holds four unrelated one-argument callbacks selected by kind, reading source, name and target
 * differently for each. The four are: running an ActionApplier while the view builder is marked as
 * building, ending an async trace section after a failure, drawing an action value with optional
 * horizontal mirroring, and setting description, tag and click action on a RefreshSource. Only
 * kind 0 has its own constructor, so callers of the primary constructor must pass operands of the
 * types each branch casts to.
 */
package app.routes

import android.os.Build
import android.os.Trace
import app.draw.TraceBuilder
import app.handlers.ProductsHandler
import app.layout.ClickTarget
import app.paint.ActionKey
import app.paint.ActionValue
import app.semantics.ActionSlot
import app.semantics.RefreshSource
import app.semantics.RouteTraceKeys
import app.semantics.RouteTraces
import app.routes.ui.RouteUiUtils
import app.state.MutableHolder
import app.text.StringBuilderHelper
import app.tracecompat.TraceApi29
import app.tracing.TraceUtils
import app.transform.Scaler
import app.view.ViewBuilder
import app.work.SurfaceException
import app.work.TraceRecord
import app.worker.RemoteCallException
import kotlin.jvm.internal.Lambda

class TracedAction(
    val kind: Int,
    val source: Any?,
    val name: Any?,
    val target: Any?,
    val flag: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(state: MutableHolder, items: ArrayList<*>, others: List<*>, flag: Boolean)
        : this(0, state, items, others, flag)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewBuilder = o as ViewBuilder
            val applier = ActionApplier(name as ArrayList<*>, target as List<*>, flag)
            // building is true only around the applier call; afterwards the holder's value is read
            // and discarded.
            viewBuilder.building = true
            applier.invoke(viewBuilder)
            viewBuilder.building = false
            (source as MutableHolder).getValue()
            Unit
        }
        1 -> {
            val e = o as Throwable
            if (e is SurfaceException) {
                val owner = source as RemoteCallException
                // Only replaces the -256 placeholder, an earlier reason is kept.
                owner.stopReason.compareAndSet(-256, e.reason)
            }
            // The section is ended only when flag is set and a label is present. Its cookie is the
            // hash code of record.spec, and async trace sections are matched by name and cookie,
            // so both must equal the values used when the section began.
            if (flag) {
                val label = name as String?
                if (label != null) {
                    val record = target as TraceRecord
                    val hashCode = record.spec.hashCode()
                    // API 29 and later use the public call. Earlier versions look up asyncTraceEnd
                    // once, cache it in TraceUtils, and pass any failure to handleException
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(TraceUtils.truncatedLabel(label), hashCode)
                    } else {
                        val sectionName = TraceUtils.truncatedLabel(label)
                        try {
                            // Older platforms only expose this call through reflection.
                            if (TraceUtils.asyncTraceEndMethod == null) {
                                TraceUtils.asyncTraceEndMethod = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    Long::class.javaPrimitiveType,
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                )
                            }
                            TraceUtils.asyncTraceEndMethod!!.invoke(null, TraceUtils.traceTag, sectionName, hashCode)
                        } catch (e1: Exception) {
                            TraceUtils.handleException("asyncTraceEnd", e1)
                        }
                    }
                }
            }
            Unit
        }
        2 -> {
            val key = target as ActionKey
            val value = name as ActionValue
            val scope = o as TraceBuilder
            scope.drawContent()
            val drawer = scope.drawer
            // drawContent has already run; the action value is drawn only when source returns
            // true.
            if ((source as Function0<*>).invoke() as Boolean) {
                if (flag) {
                    val pivot = drawer.center()
                    val context = drawer.context
                    val savedSize = context.size()
                    // The size captured before the save is handed to StringBuilderHelper.restore
                    // in finally, which runs even if draw throws.
                    context.canvas().save()
                    try {
                        // Mirrors horizontally around the pivot.
                        (context.transform as Scaler).scale(-1f, 1f, pivot)
                        drawer.draw(value, key)
                    } finally {
                        StringBuilderHelper.restore(context, savedSize)
                    }
                } else {
                    drawer.draw(value, key)
                }
            }
            Unit
        }
        else -> {
            val receiver = o as RefreshSource
            RouteUiUtils.setDescription(receiver, source as String)
            // The tag is set only when flag is true, between the description and the click action,
            // whose handler wraps target.
            if (flag) {
                val tag = name as String
                RouteTraces.tag.setValue(receiver, tag)
            }
            receiver.set(
                RouteTraceKeys.onClick,
                ActionSlot(
                    null,
                    ProductsHandler(18, target as ClickTarget),
                ),
            )
            Unit
        }
    }
}
