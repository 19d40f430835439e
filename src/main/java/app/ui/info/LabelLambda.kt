/*
 * Renders one piece of text in one of four ways chosen by kind, reading the composer from the
 * second argument and an Int flag from the third. Each kind calls composer.S() instead of emitting
 * when the flag's 0x11 bits equal 0x10 and composer.C() is true. Kind 0 draws the text with
 * default settings, and kinds 1 and 2 draw it uppercased in typography style o and color f. Any
 * other kind places a lifetime price line in its own centered column.
 */
package app.ui.info

import B.F_2
import L.q_2
import e0.K_2
import e0.M_2
import e0.h3_2
import e0.o3_2
import e0.p3
import app.tasks.o
import java.util.Locale

/**
 * Composable lambdas that show a text label, selected by [kind].
 */
class LabelLambda(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = a2 as o
                val i = (a3 as Number).toInt()
                if ((i and 0x11) == 0x10 && composer.C()) {
                    composer.S()
                } else {
                    // Every optional argument is left at its default; this is the label
                    // ButtonRowLambda places inside its button.
                    h3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            1 -> {
                val composer = a2 as o
                val i = (a3 as Number).toInt()
                if ((i and 0x11) == 0x10 && composer.C()) {
                    composer.S()
                } else {
                    // Locale.ROOT keeps the uppercase mapping independent of the device locale, so
                    // "pro" always becomes "PRO".
                    val label = text.uppercase(Locale.ROOT)
                    val style = (composer.k(p3.a) as o3_2).o
                    h3_2.b(
                        label, null, (composer.k(M_2.a) as K_2).f, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        style, composer, 0, 3120, 55290,
                    )
                }
                return Unit
            }
            // Emits exactly the same text, style and color as kind 1.
            2 -> {
                val composer = a2 as o
                val i = (a3 as Number).toInt()
                if ((i and 0x11) == 0x10 && composer.C()) {
                    composer.S()
                } else {
                    val label = text.uppercase(Locale.ROOT)
                    val style = (composer.k(p3.a) as o3_2).o
                    h3_2.b(
                        label, null, (composer.k(M_2.a) as K_2).f, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        style, composer, 0, 3120, 55290,
                    )
                }
                return Unit
            }
            else -> {
                val composer = a2 as o
                val i = (a3 as Number).toInt()
                if ((i and 0x11) == 0x10 && composer.C()) {
                    composer.S()
                } else {
                    // Centered column node holding the price label
                    val centered = t0.c_2.z
                    val columnPolicy = q_2.a(L.i.c, centered, composer, 48)
                    val hash = composer.P
                    val locals = composer.m()
                    val columnModifier = t0.a_2.c(composer, t0.q_2.a)
                    val factory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, columnPolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val setHash = S0.j_2.j
                    if (composer.O || composer.M() != hash) {
                        F_2.t(hash, composer, hash, setHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, columnModifier)
                    // The text is prefixed with a middle dot, so text "4.99" reads "Lifetime ·
                    // 4.99".
                    val label = "Lifetime \u00b7 ${text}"
                    val style = (composer.k(p3.a) as o3_2).j
                    // Uses typography field j and h1.s_2.u, with o1.k_2(3) in the eighth argument
                    // slot.
                    h3_2.b(
                        label, null, 0L, 0L, null, h1.s_2.u, 0L, o1.k_2(3), 0L, 0, false, 0, 0, style, composer,
                        196608, 0, 64990,
                    )
                    // Closes the column opened above, after its only child.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
