/*
 * Renders a station widget's sort picker as a Compose lambda whose behaviour is picked by kind.
 * Kind 1, from the first constructor, draws a read-only field labelled with the current sorting
 * and a menu whose open state is read from stateB. The menu's content is a new DropdownContent
 * built with the second constructor, so it has kind 0 and emits one option per sorting entry. Both
 * kinds share the same states, scope, repository, widget id and context, and each option's click
 * action receives all of them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package widget

import android.content.Context
import androidx.compose.material3.Text
import app.route.ui.ItemAction
import app.route.ui.MapLegendLambda
import app.settings.ReminderAnchor as Sorting

class DropdownContent : (Any?, Any?, Any?) -> Any? {
    private val scope: d7.z_2
    private val repository: WidgetRepository
    private val widgetId: Int
    private val context: Context
    private val selection: app.tasks.W_2<*>
    private val stateB: app.tasks.W_2<*>
    private val stateC: app.tasks.W_2<*>

    /**
     * Fixed by the constructor used: 1 for the field and menu, 0 for the option list.
     */
    private val kind: Int

    /**
     * Selection and stateB come first in this signature, which builds kind 1, so argument order
     * alone decides the kind.
     */
    constructor(
        selection: app.tasks.W_2<*>,
        stateB: app.tasks.W_2<*>,
        scope: d7.z_2,
        repository: WidgetRepository,
        widgetId: Int,
        context: Context,
        stateC: app.tasks.W_2<*>
    ) {
        this.scope = scope
        this.repository = repository
        this.widgetId = widgetId
        this.context = context
        this.selection = selection
        this.stateB = stateB
        this.stateC = stateC
        this.kind = 1
    }

    /**
     * Scope comes first in this signature, which builds kind 0; invoke uses this form for the menu
     * content.
     */
    constructor(
        scope: d7.z_2,
        repository: WidgetRepository,
        widgetId: Int,
        context: Context,
        selection: app.tasks.W_2<*>,
        stateB: app.tasks.W_2<*>,
        stateC: app.tasks.W_2<*>
    ) {
        this.scope = scope
        this.repository = repository
        this.widgetId = widgetId
        this.context = context
        this.selection = selection
        this.stateB = stateB
        this.stateC = stateC
        this.kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is the composer in both kinds, while p1 and p3 are read differently by each kind.
        val composer = p2 as h0.o
        when (kind) {
            0 -> {
                val menuScope = p1 as L.t_2
                val flags = (p3 as Number).toInt()
                // When the bits 0x11 of flags read exactly 16 and composer.C() is true,
                // composer.S() is called and no options are emitted.
                if ((flags and 0x11) == 16 && composer.C()) {
                    composer.S()
                    return Unit
                }
                // One option is emitted per sorting value, in Sorting.entries order, and each
                // option gets its own click block.
                for (sorting in Sorting.entries) {
                    // RouteScreenContent's kind 8 (whose other kinds don't build yet): the option's label.
                    val content = p0.e_2.e(-1429217273, { c: h0.o, _: Int -> c.emit { Text(sorting.label) } }, composer)
                    composer.Z(-1224400529)
                    // The click block is rebuilt when the ordinal, scope, repository, widget id or
                    // context reports a change, or when composer.M() returns h0.k_2.a. Otherwise
                    // the block from the previous pass is reused.
                    var flag = composer.e(sorting.ordinal) or composer.i(scope)
                    flag = flag or composer.i(repository)
                    flag = flag or composer.e(widgetId)
                    flag = flag or composer.i(context)
                    var block = composer.M()
                    if (flag || block == h0.k_2.a) {
                        block = WidgetSelectAction(sorting, selection, stateB, scope, repository, widgetId, context, stateC)
                        composer.k0(block)
                    }
                    composer.p(false)
                    e0.g_2.b(
                        content,
                        block as () -> Any?,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
                return Unit
            }
            else -> {
                val dropdown = p1 as e0.m0_2
                val flags = (p3 as Number).toInt()
                // When neither bit 0x2 nor 0x4 is set, one of them is added from a comparison of
                // dropdown: 4 when it changed, 2 when not. The comparison uses composer.g if bit
                // 0x8 is clear and composer.i otherwise. Example: flags 16 with an unchanged
                // dropdown gives mask 18, and 18 and 0x13 is 18, so the skip below fires. A
                // changed dropdown gives 20, and 20 and 0x13 is 16, so drawing goes on.
                val mask = if ((flags and 0x6) == 0) {
                    val changed = if ((flags and 0x8) == 0) composer.g(dropdown) else composer.i(dropdown)
                    flags or (if (changed) 4 else 2)
                } else {
                    flags
                }
                if ((mask and 0x13) == 18 && composer.C()) {
                    composer.S()
                    return Unit
                }

                // Only the first two sorting ordinals have labels; ordinal 1 shows Train line, and
                // any other ordinal throws J2.c_2.
                val label = when ((selection.value as Sorting).ordinal) {
                    0 -> "Departure time"
                    1 -> "Train line"
                    else -> throw J2.c_2(0)
                }

                // The field anchors the menu: material3's menuAnchor, whose focus, press and
                // semantics internals the compiled form inlined.
                val modifier5 = androidx.compose.foundation.layout.c_2.e(e0.o0_2.c(dropdown), 1.0f)

                // No input is checked here, so the lambda is created only when composer.M()
                // returns h0.k_2.a and is then reused on every later pass.
                composer.Z(1849434622)
                var block = composer.M()
                if (block == h0.k_2.a) {
                    // The read-only field takes no typing (SwitchLambda's kind 28, a no-op).
                    block = { _: String -> }
                    composer.k0(block)
                }
                val onClick = block as (Any?) -> Any?
                composer.p(false)

                e0.t1_2.a(
                    label,
                    onClick,
                    modifier5,
                    false,
                    true,
                    null,
                    StyleCatalog.styleHeader,
                    p0.e_2.e(358516007, MapLegendLambda(stateB, 4), composer),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    806903856,
                    8388008
                )

                // Read on each pass just before the menu is built, so the menu follows the current
                // stateB value.
                val expanded = stateB.value as Boolean

                // The same create-once pattern applies: ItemAction(stateB, 21) is made a single
                // time and passed as the menu's third argument.
                composer.Z(5004770)
                var block2 = composer.M()
                if (block2 == h0.k_2.a) {
                    block2 = ItemAction(stateB, 21)
                    composer.k0(block2)
                }
                composer.p(false)

                // The menu content is a kind 0 DropdownContent built from the same selection state
                // that the label above reads.
                e0.o0_2.b(
                    dropdown,
                    expanded,
                    block2 as () -> Any?,
                    p0.e_2.e(-525042368, DropdownContent(scope, repository, widgetId, context, selection, stateB, stateC), composer),
                    composer,
                )
                return Unit
            }
        }
    }
}
