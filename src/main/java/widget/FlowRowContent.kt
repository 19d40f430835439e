/*
 * Supplies two Compose content lambdas for a station widget, chosen by kind. Kind 0 draws three
 * selectable items for Direction.BOTH, NORTH and SOUTH. Each item is marked selected when stateA
 * holds its value and clicks through a WidgetStatusAction carrying index 0, 1 or 2. Kind 1 draws a
 * single clickable item whose action is a WidgetStatusAction built from contextHolder as a
 * function plus both states. contextHolder and extra are untyped because each kind casts them to
 * different types, so callers must pair the kind with matching values.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package widget

import android.content.Context
import app.billing.ArrowDirection as Direction
import app.route.ui.MapLegendLambda
import widget.WidgetStatusAction as DirectionClickAction

/**
 * WidgetListContent builds kind 1, passing its header function as contextHolder and pendingState
 * as extra.
 */
class FlowRowContent(
    private val scope: d7.z_2,
    private val repository: WidgetRepository,
    private val widgetId: Int,
    private val contextHolder: Any?,
    private val stateA: app.tasks.W_2<*>,
    private val stateB: app.tasks.W_2<*>,
    private val extra: Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed1 = p2 as h0.o
        when (kind) {
            0 -> {
                val row = p1 as L.O_2
                val bitmask1 = (p3 as Number).toInt()
                // In kind 0, extra is a nullable z6.k_2 that is later cast to a Pair for the two
                // direction labels, and contextHolder must be a Context; any other type throws
                // ClassCastException.
                val directionState = extra as z6.k_2<*, *>?
                val context = contextHolder as Context
                // All three items are skipped when the bits 0x11 of bitmask1 read exactly 16 and
                // changed1.C() is true; changed1.S() is called instead.
                if ((bitmask1 and 0x11) == 16 && changed1.C()) {
                    changed1.S()
                    return Unit
                }

                // Selection is recomputed from stateA on every pass. One item is selected when
                // stateA is BOTH, NORTH or SOUTH, and none for any other value.
                val isSelected1 = (stateA.value as Direction) == Direction.BOTH
                changed1.Z(-1224400529)
                // The click block is rebuilt only when scope, repository, widget id or context
                // reports a change, or when changed1.M() yields h0.k_2.a.
                var changed2 = (changed1.i(scope)) or changed1.i(repository)
                changed2 = changed2 or changed1.e(widgetId)
                changed2 = changed2 or changed1.i(context)
                var itemBlock1 = changed1.M()
                if (changed2 || itemBlock1 == h0.k_2.a) {
                    // Index 0 ties this action to the BOTH item; the NORTH and SOUTH items below
                    // use 1 and 2.
                    itemBlock1 = DirectionClickAction(stateA, scope, repository, widgetId, context, stateB, 0)
                    changed1.k0(itemBlock1)
                }
                changed1.p(false)
                // The BOTH item passes StyleCatalog.styleStation as its third argument, where the
                // other two pass a label lambda.
                e0.I_2.a(
                    isSelected1,
                    itemBlock1 as () -> Any?,
                    StyleCatalog.styleStation,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    changed1,
                    384
                )
                val isSelected2 = (stateA.value as Direction) == Direction.NORTH
                changed1.Z(-1224400529)
                var changed3 = changed1.i(scope) or changed1.i(repository)
                changed3 = changed3 or changed1.e(widgetId)
                changed3 = changed3 or changed1.i(context)
                var itemBlock2 = changed1.M()
                if (changed3 || itemBlock2 == h0.k_2.a) {
                    itemBlock2 = DirectionClickAction(stateA, scope, repository, widgetId, context, stateB, 1)
                    changed1.k0(itemBlock2)
                }
                changed1.p(false)
                // DirectionLabelContent gets the same directionState with index 0 here and index 1
                // for SOUTH, so both labels read from one pair.
                e0.I_2.a(
                    isSelected2,
                    itemBlock2 as () -> Any?,
                    p0.e_2.e(1521729962, DirectionLabelContent(directionState as Pair<Any?, Any?>?, 0), changed1),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    changed1,
                    384
                )
                val isSelected3 = (stateA.value as Direction) == Direction.SOUTH
                changed1.Z(-1224400529)
                var changed4 = changed1.i(scope) or changed1.i(repository)
                changed4 = changed4 or changed1.e(widgetId)
                changed4 = changed4 or changed1.i(context)
                var itemBlock3 = changed1.M()
                if (changed4 || itemBlock3 == h0.k_2.a) {
                    itemBlock3 = DirectionClickAction(stateA, scope, repository, widgetId, context, stateB, 2)
                    changed1.k0(itemBlock3)
                }
                changed1.p(false)
                e0.I_2.a(
                    isSelected3,
                    itemBlock3 as () -> Any?,
                    p0.e_2.e(-480581367, DirectionLabelContent(directionState as Pair<Any?, Any?>?, 1), changed1),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    changed1,
                    384
                )
                return Unit
            }
            else -> {
                val column = p1 as androidx.compose.foundation.lazy.a_2
                val bitmask2 = (p3 as Number).toInt()
                // Kind 1 uses the same skip rule on bitmask2 as kind 0.
                if ((bitmask2 and 0x11) == 16 && changed1.C()) {
                    changed1.S()
                    return Unit
                }
                // This value is built on every pass rather than cached, then combined with the
                // click block below.
                val itemBlock4 = androidx.compose.foundation.layout.c_2.e(t0.q_2.a, 1.0f)
                changed1.Z(-1224400529)
                var changed5 = changed1.i(scope) or changed1.i(repository)
                changed5 = changed5 or changed1.e(widgetId)
                // contextHolder is compared with changed1.g, unlike the changed1.i checks on the
                // other inputs. It is also cast to a one-argument function, so kind 1 throws if it
                // holds a Context.
                changed5 = changed5 or changed1.g(contextHolder as (Any?) -> Any?)
                var itemBlock5 = changed1.M()
                if (changed5 || itemBlock5 == h0.k_2.a) {
                    // Uses the six-argument WidgetStatusAction constructor, which takes the
                    // function and both states instead of a direction index.
                    itemBlock5 = DirectionClickAction(scope, repository, widgetId, (contextHolder as (Any?) -> Any?), stateA, stateB)
                    changed1.k0(itemBlock5)
                }
                changed1.p(false)
                val itemBlock6 = androidx.compose.foundation.a_2.e(itemBlock4, null, itemBlock5 as () -> Any?, 7)
                // In this kind extra must be an app.tasks.W_2, which goes into MapLegendLambda
                // kind 5 as the fifth argument.
                e0.C0_2.a(
                    StyleCatalog.styleFooter,
                    itemBlock6,
                    StyleCatalog.styleLabel,
                    StyleCatalog.styleStatus,
                    p0.e_2.e(-19403620, MapLegendLambda(extra as app.tasks.W_2<*>, 5), changed1),
                    null,
                    0f,
                    0f,
                    changed1,
                    224262,
                    452
                )
                return Unit
            }
        }
    }
}
