/*
 * Holds one prebuilt three-argument function object per kind, and each draws one fixed piece of UI
 * when invoked: a text label, an icon followed by a label, or a spacer. The kind given to the
 * constructor picks a branch of invoke, and any kind other than 0 to 15 takes the last branch.
 * Every branch casts its first argument to the type it expects, takes the second as the composer
 * and the third as an integer flag word. Those flags, together with composer.C(), decide whether
 * the branch calls composer.S() or emits through e0.h3_2.b and related calls. invoke returns Unit
 * on every path, so callers use it only for what it emits.
 */
package app.route.ui

import java.time.LocalDate

/**
 * kind is fixed at construction and is the only state, which is why the companion can share one
 * instance per kind across all callers.
 */
class ComposableLambdas3(val kind: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * p1 is the per-item value (a receiver that is only cast, a String or a Number), p2 must be an
     * h0.o and p3 must be a Number, otherwise the casts throw ClassCastException before anything
     * is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // The mask 0x11 keeps bits 1 and 16, and only the value 16 (bit 16 set, bit 1
                // clear) can skip. For example, changed 16 with composer.C() true takes the
                // composer.S() path, while changed 17 always draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    e0.h3_2.b("Show more...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    e0.I1_2.g(androidx.compose.foundation.layout.b_2.k(t0.q_2.a, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
                }
            }
            2 -> {
                val text = p1 as String
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                // When neither bit 2 nor bit 4 (mask 6) is set, composer.g(text) fills them in,
                // OR-ing 4 when it returns true and 2 when it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(text)) 4 else 2)
                }
                // The mask 0x13 keeps bits 1, 2 and 16, and only 18 can skip. For example, changed
                // 16 with g false becomes 18 and skips if composer.C() holds; with g true it
                // becomes 20, which masks to 16, so the branch draws.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.e(t0.q_2.a, 1.0f)
                    // Reads the value behind e0.p3.a and copies its entry l with only
                    // fontFeatureSettings cleared, leaving every other style field as it was.
                    val style = (composer.k(e0.p3.a) as e0.o3_2).l.copy(fontFeatureSettings = null)
                    // The flag word forwards the text bits (changed and 0xe) and ORs in 0x30 for
                    // the extra modifier argument. For example, changed 20 gives 4, then 4 or 48 =
                    // 52.
                    e0.h3_2.b(text, modifier, 0L, 0L, null, null, 0L, o1.k_2(6), 0L, 3, false, 1, 0, style, composer,
                        (changed and 0xe) or 0x30, 3120, 54780)
                }
            }
            3 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // Kinds 3 and 4 are identical: a single space in style o, coloured by field f
                    // of the value read through e0.M_2.a; their first argument is only cast and
                    // never used.
                    val style = (composer.k(e0.p3.a) as e0.o3_2).o
                    e0.h3_2.b(" ", null, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        style, composer, 6, 3120, 55290)
                }
            }
            4 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val style = (composer.k(e0.p3.a) as e0.o3_2).o
                    e0.h3_2.b(" ", null, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        style, composer, 6, 3120, 55290)
                }
            }
            5 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val style = (composer.k(e0.p3.a) as e0.o3_2).j
                    e0.h3_2.b("Close", null, 0L, 0L, null, h1.s_2.u, 0L, o1.k_2(3), 0L, 0, false, 0, 0, style, composer,
                        196614, 0, 64990)
                }
            }
            6 -> {
                val text = p1 as String
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                // Same flag update as kind 2; only the modifier, built by b_2.m with three 16.0f
                // values, and the style entry o differ.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(text)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.m(t0.q_2.a, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                    val style = (composer.k(e0.p3.a) as e0.o3_2).o
                    e0.h3_2.b(text, modifier, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, style, composer, (changed and 0xe) or 0x30, 0, 65528)
                }
            }
            7 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // Kinds 7, 8 and the last branch share one layout: an icon, then L.b_2.c with
                    // a modifier built from e0.t_2.f, then a fixed label. Kind 7 takes its icon
                    // from A6.r_2.o(), while 8 and the last branch both use E3.a_2.s() and differ
                    // only in the label.
                    e0.v0_2.b(A6.r_2.o(), "", null, 0L, composer, 48, 12)
                    L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(t0.q_2.a, e0.t_2.f))
                    e0.h3_2.b("Tracking", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            8 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    e0.v0_2.b(E3.a_2.s(), "", null, 0L, composer, 48, 12)
                    L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(t0.q_2.a, e0.t_2.f))
                    e0.h3_2.b("Track", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            9 -> {
                val text = p1 as String
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(text)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    // Like kind 2 but with style o as read, not copied, and flag word 65020. The
                    // flags forwarded are again (changed and 0xe) or 0x30.
                    val modifier = androidx.compose.foundation.layout.c_2.e(t0.q_2.a, 1.0f)
                    val style = (composer.k(e0.p3.a) as e0.o3_2).o
                    e0.h3_2.b(text, modifier, 0L, 0L, null, null, 0L, o1.k_2(6), 0L, 0, false, 0, 0, style, composer,
                        (changed and 0xe) or 0x30, 0, 65020)
                }
            }
            10 -> {
                val text = p1 as String?
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // The flag update is evaluated inline and not kept, so the draw call below passes
                // 0 as its flag word and does not forward the text bits.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(text)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    e0.h3_2.b(text!!, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
            }
            11 -> {
                // Any Number is widened to Long, so Int and Long callers both work. composer.f
                // sees that Long, and the label prints it as is, for example 5 becomes "5 min".
                val minutes = (p1 as Number).toLong()
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.f(minutes)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    e0.h3_2.b("$minutes min", null, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, h1.o(1), null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131050)
                }
            }
            12 -> {
                val minutes = (p1 as Number).toLong()
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // Same as kind 11 except for the tilde prefix, for example 5 becomes "~5 min".
                // Both pass h1.o(1), the colour from e0.M_2.a and flag word 131050.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(minutes)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    e0.h3_2.b("~$minutes min", null, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, h1.o(1), null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131050)
                }
            }
            13 -> {
                val text = p1 as String
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(text)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    // Unlike kinds 2, 6 and 9, only the text bits (changed and 0xe) are forwarded,
                    // with no 0x30, and no modifier or style is passed.
                    e0.h3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        changed and 0xe, 0, 131070)
                }
            }
            14 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // The only branch here that passes both a modifier and flag word 54 to the
                    // label call.
                    e0.h3_2.b("Continue", androidx.compose.foundation.layout.b_2.k(t0.q_2.a, 0.0f, 4.0f, 1), 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
                }
            }
            15 -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // Sale label is shown from the start date up to, but not including, the end date
                    val today = LocalDate.now()
                    // LocalDate.now() reads the system clock in the default time zone on each
                    // invoke, so the chosen label changes on the first call made after the day
                    // boundary.
                    val startDate = LocalDate.of(2026, 11, 26)
                    val endDate = LocalDate.of(2026, 12, 1)
                    // Traced: today equal to startDate gives !false && true = true; today equal to
                    // endDate gives true && false = false.
                    val sale = !today.isBefore(startDate) && today.isBefore(endDate)
                    e0.h3_2.b(
                        if (sale) {
                            "Subway Now+ Black Friday sale"
                        } else {
                            "Try Subway Now+ for free"
                        },
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }
            else -> {
                p1 as L.l0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // Reached for kind 16 and for any other kind not matched above.
                    e0.v0_2.b(E3.a_2.s(), "", null, 0L, composer, 48, 12)
                    L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(t0.q_2.a, e0.t_2.f))
                    e0.h3_2.b("Tracked", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
        }
        // Every branch falls through to here, so the declared Any result is always Unit.
        return Unit
    }

    companion object {
        @JvmField val showMoreButton = ComposableLambdas3(kind = 0)
        @JvmField val spacerItem = ComposableLambdas3(kind = 1)
        @JvmField val departureLabel = ComposableLambdas3(kind = 2)
        @JvmField val blankItem = ComposableLambdas3(kind = 3)
        @JvmField val blankRow = ComposableLambdas3(kind = 4)
        @JvmField val closeButton = ComposableLambdas3(kind = 5)
        @JvmField val paddedText = ComposableLambdas3(kind = 6)
        @JvmField val trackingButton = ComposableLambdas3(kind = 7)
        @JvmField val trackButton = ComposableLambdas3(kind = 8)
        @JvmField val fillWidthText = ComposableLambdas3(kind = 9)
        @JvmField val plainText = ComposableLambdas3(kind = 10)
        @JvmField val minutesLabel = ComposableLambdas3(kind = 11)
        @JvmField val tildeMinutesLabel = ComposableLambdas3(kind = 12)
        @JvmField val etaLabel = ComposableLambdas3(kind = 13)
        @JvmField val continueButton = ComposableLambdas3(kind = 14)
        @JvmField val blackFridayButton = ComposableLambdas3(kind = 15)
        @JvmField val trackedButton = ComposableLambdas3(kind = 16)
    }
}
