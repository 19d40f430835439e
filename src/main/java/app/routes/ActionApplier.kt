/*
 * Bundles three unrelated one-argument actions behind a single Function1, and kind, set by
 * whichever public constructor is used, picks one. They are: applying two lists of layout steps to
 * a view builder, registering pager actions on a refresh source, or attaching a product-details
 * listener to a holder. The private constructor stores the operands untyped in first and second.
 * invoke casts them back according to kind, so each kind must keep the field types its constructor
 * gives it.
 */
package app.routes

import app.details.ProductDetailsHolder
import app.effect.ScopedAction
import app.listeners.ProductDetailsListener
import app.pager.PagerActions
import app.pager.PagerController
import app.semantics.ActionSlot
import app.semantics.RefreshSource
import app.semantics.RouteTraceKeys
import app.state.SourceHolder
import app.view.ViewBuilder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class ActionApplier private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(items: ArrayList<*>, others: List<*>, flag: Boolean)
        : this(0, flag, items, others)

    constructor(flag: Boolean, mapCard: PagerController, scope: CoroutineScope)
        : this(1, flag, mapCard, scope)

    /**
     * The order is swapped here: the holder goes into first and the list into second, and the else
     * branch of invoke reads them that way.
     */
    constructor(list: List<*>, holder: ProductDetailsHolder, flag: Boolean)
        : this(2, flag, holder, list)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewBuilder = o as ViewBuilder
            val list = first as ArrayList<*>
            // Every element of both lists must be a LayoutStep or the cast throws, and all items
            // steps run before any others step, each with the same flag.
            for (i in list.indices) (list[i] as LayoutStep).applyTo(viewBuilder, flag)
            val others = second as List<*>
            for (i in others.indices) (others[i] as LayoutStep).applyTo(viewBuilder, flag)
            Unit
        }
        1 -> {
            val refresh = o as RefreshSource
            val mapCard = first as PagerController
            val scope = second as CoroutineScope
            // flag picks the pair of slots: true registers pageUp and pageDown with PagerActions
            // codes 0 and 1, and false registers pageLeft and pageRight with codes 2 and 3.
            if (flag) {
                refresh.set(
                    RouteTraceKeys.pageUp,
                    ActionSlot(
                        null,
                        PagerActions(mapCard, scope, 0),
                    ),
                )
                refresh.set(
                    RouteTraceKeys.pageDown,
                    ActionSlot(
                        null,
                        PagerActions(mapCard, scope, 1),
                    ),
                )
            } else {
                refresh.set(
                    RouteTraceKeys.pageLeft,
                    ActionSlot(
                        null,
                        PagerActions(mapCard, scope, 2),
                    ),
                )
                refresh.set(
                    RouteTraceKeys.pageRight,
                    ActionSlot(
                        null,
                        PagerActions(mapCard, scope, 3),
                    ),
                )
            }
            Unit
        }
        else -> {
            val holder = o as SourceHolder
            val list = second as List<*>
            val holderState = first as ProductDetailsHolder
            val listener = ProductDetailsListener(list, holderState, flag)
            // The listener is registered before the ScopedAction is built, and that ScopedAction
            // is returned to the caller instead of Unit.
            holderState.listeners.add(listener)
            ScopedAction(holderState, 15, listener)
        }
    }
}
