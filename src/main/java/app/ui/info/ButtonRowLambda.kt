/*
 * Builds a library entry as composable UI in two layers chosen by kind. Kind 1 draws a padded card
 * whose content is a new ButtonRowLambda of kind 0. Kind 0 fills that card with a column holding a
 * clickable, weighted box and a text button below it. The box calls the injected content lambda
 * with the library and a modifier padded by config.contentPadding. The button uses onClick,
 * state.buttonColor and a LabelLambda of kind 0 showing label. Both kinds read the composer from
 * the first argument and an Int flag from the second, and each node opened with d0 is closed with
 * p(true) in reverse order.
 */
package app.ui.info

import B.F_2
import F.A0_2
import F.X_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ActionHandler
import app.AppPadding
import app.Library
import e0.G2_2
import e0.I1_2
import e0.i2_2
import e0.j2_2
import app.tasks.o
import t0.q_2

/**
 * Composable lambdas for a library card and its content row, selected by [kind].
 */
class ButtonRowLambda : (Any?, Any?) -> Any {
    /**
     * Set only by which constructor runs: the first sets 0 and the second sets 1, and the two
     * differ just in whether colors or state comes first.
     */
    @JvmField val kind: Int
    @JvmField val colors: A0_2
    @JvmField val state: ActionHandler
    @JvmField val onClick: () -> Any?
    @JvmField val content: (Any?, Any?, Any?, Any?) -> Any?
    @JvmField val library: Library
    @JvmField val config: AppPadding
    @JvmField val label: String
    constructor(
        colors: A0_2,
        state: ActionHandler,
        onClick: () -> Any?,
        content: (Any?, Any?, Any?, Any?) -> Any?,
        library: Library,
        config: AppPadding,
        label: String,
    ) {
        this.kind = 0
        this.colors = colors
        this.state = state
        this.onClick = onClick
        this.content = content
        this.library = library
        this.config = config
        this.label = label
    }

    /**
     * Takes the same fields as the first constructor with state and colors swapped, so the
     * overloads stay distinct; only this constructor produces kind 1.
     */
    constructor(
        state: ActionHandler,
        colors: A0_2,
        onClick: () -> Any?,
        content: (Any?, Any?, Any?, Any?) -> Any?,
        library: Library,
        config: AppPadding,
        label: String,
    ) {
        this.kind = 1
        this.state = state
        this.colors = colors
        this.onClick = onClick
        this.content = content
        this.library = library
        this.config = config
        this.label = label
    }

    override fun invoke(a1: Any?, a2: Any?): Any {
        val composer = a1 as o
        when (kind) {
            0 -> {
                val i = (a2 as Number).toInt()
                // Only when the low two flag bits are exactly 2 (a flag of 2, not 3) and
                // composer.C() returns true is composer.S() called and nothing emitted; otherwise
                // the whole column is built.
                if ((i and 0x3) == 0x2 && composer.C()) {
                    composer.S()
                } else {
                    val base = q_2.a
                    // Column node: clickable content box followed by the text button
                    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = t0.a_2.c(composer, base)
                    val factory = S0.j_2.b
                    // Node setup runs in a fixed order: d0 opens the node, factory creates it when
                    // composer.O is true and n0 reuses it otherwise, then the measure policy,
                    // locals, hash (only when new or changed) and modifier are applied.
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.C(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, columnLocals)
                    val setHash = S0.j_2.j
                    if (composer.O || composer.M() != columnHash) {
                        F_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, columnModifier)
                    // Remembered interaction source for the clickable box
                    composer.Z(1849434622)
                    var remembered = composer.M()
                    if (remembered === h0.k_2.a) {
                        remembered = J.i()
                        composer.k0(remembered)
                    }
                    val interactionSource = remembered as J.i
                    composer.p(false)
                    val clickable = androidx.compose.foundation.a_2.g(
                        androidx.compose.foundation.c_2.a(
                            base, interactionSource,
                            composer.k(androidx.compose.foundation.c_2.a) as X_2,
                        ),
                        true, interactionSource,
                    )
                    if (!(1.0f > 0.0)) {
                        M.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to false sizes the box from the column's
                    // remaining space, and colors is then applied through w.b_2.z.
                    val weighted = w.b_2.z(clickable.d(LayoutWeightElement(1.0f, false)), colors)
                    val boxPolicy = L.m_2.d(t0.c_2.m, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = t0.a_2.c(composer, weighted)
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, boxPolicy)
                    h0.b_2.C(setLocals, composer, boxLocals)
                    if (composer.O || composer.M() != boxHash) {
                        F_2.t(boxHash, composer, boxHash, setHash)
                    }
                    h0.b_2.C(setModifier, composer, boxModifier)
                    // content receives the library, this padded modifier, the composer and a flag
                    // of 0, which is the argument order ContentLambda kind 0 reads.
                    val contentModifier = androidx.compose.foundation.layout.b_2.i(base, config.contentPadding)
                    content(library, contentModifier, composer, 0)
                    // Closing the box before the button is emitted makes the button the column's
                    // second child rather than part of the clickable area.
                    composer.p(true)
                    val alignment = t0.c_2.A
                    // The button modifier starts from a HorizontalAlignElement with t0.c_2.A, and
                    // b_2.j then adds the values 8 and 4.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.j(HorizontalAlignElement(alignment), 8f, 4f)
                    val buttonPadding = e0.t_2.a
                    val buttonColors = e0.t_2.d(state.buttonColor, composer)
                    val buttonContent = p0.e_2.e(2117396242, LabelLambda(label, 0), composer)
                    I1_2.k(onClick, buttonModifier, false, null, buttonColors, null, buttonContent, composer, 805306368, 492)
                    // This closes the column opened at the top of the branch; without it the
                    // caller would continue one node too deep.
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val i = (a2 as Number).toInt()
                if ((i and 0x3) == 0x2 && composer.C()) {
                    composer.S()
                } else {
                    // The card shape is read from the composition local j2_2.a on every run, while
                    // the container and content colors come from state.
                    val shape = (composer.k(j2_2.a) as i2_2).c
                    val containerColor = state.backgroundColor
                    val contentColor = state.contentColor
                    val cardModifier = androidx.compose.foundation.layout.b_2.i(q_2.a, 8f)
                    // The content is a new kind 0 instance built through the first constructor,
                    // with colors first. The other argument order would select the second
                    // constructor and nest another card.
                    G2_2.a(
                        cardModifier, shape, containerColor, contentColor, 0.0f, 0.0f,
                        p0.e_2.e(
                            -1760831841,
                            ButtonRowLambda(colors, state, onClick, content, library, config, label),
                            composer,
                        ),
                        composer, 12582918, 112,
                    )
                }
                return Unit
            }
        }
    }
}
