/*
 * Composes the search panel with direct Composer calls. The non-zero kind draws a full-width
 * surface whose content is a new instance of this class with kind 0, passed to p0.e_2.e under key
 * 372505223. Kind 0 emits a column node that holds two things: a header row with the title and a
 * button that receives searchQuery, and a search bar. The bar's input field comes from
 * OptionListContent and its results from SearchBarContent. Each node keeps one order:
 * startReusableNode, create or reuse, set measure policy, locals, key hash and modifier, then
 * endNode. Remembered values sit in replace groups so their slots stay put across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import app.billing.TransitViewModel

/**
 * Search panel content; kind 0 draws the header and search bar, any other kind wraps it in a surface.
 */
class SettingsScreenContent(
    @JvmField val viewModel: TransitViewModel,
    @JvmField val searchQuery: Function0<*>,
    @JvmField val inset: y0.p_2,
    @JvmField val modifier: d7.z_2,
    @JvmField val listState: N.C_2,
    @JvmField val stationsState: app.tasks.M0_2<*>,
    @JvmField val filterState: app.tasks.M0_2<*>,
    @JvmField val items: ArrayList<*>,
    @JvmField val listBuilder: app.tasks.W_2<*>,
    @JvmField val expandedState: app.tasks.M0_2<*>,
    @JvmField val onSettingClick: Function1<*, *>,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = t0.q_2.a
        when (kind) {
            0 -> {
                val c = p1 as h0.o
                val composer = c.real
                // The low two bits of the changed mask equal 2 only when no argument changed. For
                // example, a mask of 6 (binary 110) gives 6 and 3 = 2, so if the composer can
                // skip, the whole column is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node
                    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, c, 0)
                    val columnKeyHash = c.P
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = t0.a_2.c(c, baseModifier)
                    val nodeFactory = S0.j_2.b
                    // When inserting (first composition), a fresh node comes from the factory; on
                    // recomposition the node in this slot is reused, so the setter calls below
                    // must run in the same order either way.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.C(setMeasurePolicy, c, columnPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, c, columnLocals)
                    val setKeyHash = S0.j_2.j
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current c.P, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        B.F_2.t(columnKeyHash, c, columnKeyHash, setKeyHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, c, columnModifier)

                    // Header row with title and button
                    val rowArrangement = L.i.f
                    val rowAlignment = t0.c_2.w
                    // Fraction 1.0 makes the header row take the column's full width.
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                    val rowPolicy = L.i0_2.a(rowArrangement, rowAlignment, c, 54)
                    val rowKeyHash = c.P
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterializedModifier = t0.a_2.c(c, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    h0.b_2.C(setMeasurePolicy, c, rowPolicy)
                    h0.b_2.C(setLocals, c, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        B.F_2.t(rowKeyHash, c, rowKeyHash, setKeyHash)
                    }
                    h0.b_2.C(setModifier, c, rowMaterializedModifier)
                    val defaultElevation = e0.a_2.a
                    val titleColor = e0.M_2.e(g0.c_2.b, c)
                    // The title style is read from the composition local e0.p3.a through c.k, so
                    // it follows the theme that is current at this point.
                    val titleStyle = (c.k(e0.p3.a) as e0.o3_2).f
                    val horizontalPadding = 16f
                    e0.h3_2.b("Search", androidx.compose.foundation.layout.b_2.j(baseModifier, horizontalPadding, 32f), titleColor, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, titleStyle, c, 54, 0, 65528)
                    val buttonContent = ComposableLambdas2.TOKEN_CLOSE_ICON
                    // searchQuery is handed over unchanged as the button's first argument; this
                    // row runs no code of its own on a click.
                    e0.I1_2.h(searchQuery, null, false, null, buttonContent, c, 196608)
                    // This closes only the row node; the column stays open until the search bar
                    // has been emitted.
                    composer.endNode()

                    // Search bar
                    val alignment = t0.c_2.z
                    val alignElement = HorizontalAlignElement(alignment)
                    composer.startReplaceGroup(1849434622)
                    var semanticsBlock = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written; the semantics lambda has
                    // no inputs, so it is built once and then reused.
                    if (semanticsBlock === Composer.Empty) {
                        // SwitchLambda's kind 9 (its merged class does not build yet): the bar is
                        // read first.
                        semanticsBlock = { receiver: SemanticsPropertyReceiver -> receiver.traversalIndex = 0.0f }
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceGroup()
                    // The modifiers are applied from the inside out: alignment plus the semantics
                    // block, then 16f horizontal padding (mask 2 leaves the other side at its
                    // default), then full width.
                    val searchBarModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.k(a1.k_2.a(alignElement,
                            false, semanticsBlock as Function1<*, *>), horizontalPadding, 0.0f, 2), 1.0f)
                    val searchBarInsets = L.A_2()
                    // The search field is OptionListContent's kind 2, a composable lambda already.
                    @Suppress("UNCHECKED_CAST")
                    val inputField = OptionListContent(inset, viewModel, modifier, listState, stationsState as State<String>, filterState as State<Boolean>).content
                    composer.startReplaceGroup(5004770)
                    // Keyed on viewModel: a changed view model yields a fresh ToggleCallback of
                    // kind 0; otherwise the remembered one is kept, so the bar sees the same
                    // handler object.
                    val viewModelChanged = composer.changed(viewModel)
                    var expandedHandler = composer.rememberedValue()
                    if (viewModelChanged || expandedHandler === Composer.Empty) {
                        expandedHandler = ToggleCallback(viewModel, 0)
                        composer.updateRememberedValue(expandedHandler)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    val resultsContent = SearchBarContent(listState, items, listBuilder, expandedState, onSettingClick as (Any?) -> Unit)
                    // The bar is always expanded: the panel is there only while the search is open.
                    e0.e2_2.a(inputField, true, expandedHandler as Function1<*, *>, searchBarModifier, null, null, 0.0f, 0.0f, searchBarInsets,
                            resultsContent, c, 805306422)
                    // This endNode pairs with the column's startReusableNode; leaving either out
                    // would unbalance the node tree.
                    composer.endNode()
                }
            }
            else -> {
                val c = p1 as h0.o
                val composer = c.real
                // The wrapper kind uses the same skip check as kind 0, so an unchanged panel skips
                // the surface and everything inside it.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                    val defaultElevation = e0.a_2.a
                    val shape = e0.j2_2.a(g0.c_2.a, c)
                    val elevation = e0.a_2.a
                    // The content lambda is rebuilt from this instance's own fields, so the
                    // surface and its inner kind 0 content share the same view model, states and
                    // callbacks.
                    e0.G2_2.a(fullWidth, shape, 0L, 0L, elevation, 0.0f,
                            p0.e_2.e(372505223, SettingsScreenContent(viewModel, searchQuery, inset, modifier, listState, stationsState, filterState, items, listBuilder, expandedState, onSettingClick, 0), c),
                            c, 12582918, 108)
                }
            }
        }
        // Both branches, skipped or not, return Unit.
        return Unit
    }
}
