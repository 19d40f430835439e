/*
 * Renders one of six Compose bodies chosen by caseIndex, each taking the composer in p1 and an Int
 * of flags in p2 and always returning Unit. Case 0 builds a padded column: a title, six
 * icon-and-label legend rows, and a button whose handler wraps state in a StateActionLambda. Case
 * 1 puts a fresh MapLegendLambda(state, 0) inside a full-width container, so the outer state
 * reaches the legend. Cases 2 to 4 read state.value as a Boolean, and any other index reads it as
 * a nullable StationWidgetConfig. Depending on the flags, each case may call composer.S() instead
 * of emitting anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.ui

import actions.StateActionLambda
import androidx.compose.foundation.layout.HorizontalAlignElement
import widget.SortIndicator
import widget.StationWidgetConfig

/**
 * Composable bodies for the map legend and the train location settings.
 * [caseIndex] selects which body this instance renders.
 */
class MapLegendLambda(val state: app.tasks.W_2<*>, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts p1 to h0.o and p2 to Number, and either cast throws on another type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This value is read on every call whatever the case. Case 0 starts its column, title and
        // rows from it, and case 1 starts its container from it.
        val modifier = t0.q_2.a
        // Only 0 through 4 are matched explicitly, so every other value, negative ones included,
        // falls to the else branch.
        when (caseIndex) {
            0 -> {
                val composer = p1 as h0.o
                // Only the low two bits of p2 count. With p2 = 6, 6 and 3 is 2, so composer.C() is
                // consulted, and if it returns true composer.S() replaces the whole body. With p2
                // = 7 the bits give 3, so the body is emitted and composer.C() is never called,
                // because && stops early.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val outerPadding = 16f
                    // The column gets the 16f through b_2.i, and the title reuses the same value
                    // below, so changing outerPadding affects both.
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(modifier, outerPadding)
                    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    // Key, locals and materialized modifier are all taken before composer.d0().
                    // After the node opens, the key is compared with composer.M() to decide
                    // whether B.F_2.t runs.
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = t0.a_2.c(composer, columnModifier)
                    // The constructor and the four setters read below are fetched once and reused
                    // by all seven node blocks in this case: the column and its six rows.
                    val constructor = S0.j_2.b
                    composer.d0()
                    // composer.O picks between composer.l(constructor) and composer.n0(). The same
                    // flag later forces the key through B.F_2.t whatever composer.M() returns.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    // Every block applies its setters in one fixed order: measure policy, locals,
                    // key (conditionally), then modifier. The six row blocks repeat this exactly,
                    // so an edit to one block must be mirrored in all seven.
                    h0.b_2.C(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, columnLocals)
                    val setKey = S0.j_2.j
                    // Example: with composer.O false and composer.M() equal to columnKey, B.F_2.t
                    // is skipped. If either condition differs, B.F_2.t is called with the key
                    // passed twice plus setKey.
                    if (composer.O || composer.M() != columnKey) {
                        B.F_2.t(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, columnMaterialized)
                    val titleWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val spacing = 8f
                    // Only the title gets both the 16f and the 8f spacing. The same 8f is reused
                    // by every legend row's L.i.g arrangement.
                    val titleModifier = androidx.compose.foundation.layout.b_2.j(titleWidth, outerPadding, spacing)
                    e0.a_2.a
                    // The title call differs from the row labels. It passes titleModifier, a value
                    // from e0.M_2.e, field f of e0.I1_2.s, and the flags 54, 0, 65528. Each row
                    // instead passes a null modifier, field q of e0.I1_2.r, field k of e0.I1_2.s,
                    // and 6, 0, 65530.
                    e0.h3_2.b("Map Legend", titleModifier, e0.M_2.e(g0.c_2.b, composer), 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, e0.I1_2.s(composer).f, composer, 54, 0, 65528)

                    // Legend rows: icon followed by its description
                    val rowArrangement = L.i.g(spacing)
                    val rowAlignment = t0.c_2.v
                    // Each row opens its own node inside the column and must be closed with
                    // composer.p(true) before the next row opens. The column itself is closed only
                    // after the button.
                    val allStopPolicy = L.i0_2.a(rowArrangement, rowAlignment, composer, 6)
                    val allStopKey = composer.P
                    val allStopLocals = composer.m()
                    val allStopModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, allStopPolicy)
                    h0.b_2.C(setLocals, composer, allStopLocals)
                    if (composer.O || composer.M() != allStopKey) {
                        B.F_2.t(allStopKey, composer, allStopKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, allStopModifier)
                    // The six rows differ only in the integer given to W2.f_2.H and the label
                    // string. To add or reorder an entry, copy or move one whole block, from its
                    // policy down to its composer.p(true).
                    f.a_2.b(W2.f_2.H(2131230803, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("All trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    composer.p(true)

                    // The later rows build a new L.i.g(spacing) each instead of reusing
                    // rowArrangement, but they pass the same 8f and share rowAlignment.
                    val someStopPolicy = L.i0_2.a(L.i.g(spacing), rowAlignment, composer, 6)
                    val someStopKey = composer.P
                    val someStopLocals = composer.m()
                    val someStopModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, someStopPolicy)
                    h0.b_2.C(setLocals, composer, someStopLocals)
                    if (composer.O || composer.M() != someStopKey) {
                        B.F_2.t(someStopKey, composer, someStopKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, someStopModifier)
                    f.a_2.b(W2.f_2.H(2131230970, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("Some trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    composer.p(true)

                    val uptownAllPolicy = L.i0_2.a(L.i.g(spacing), rowAlignment, composer, 6)
                    val uptownAllKey = composer.P
                    val uptownAllLocals = composer.m()
                    val uptownAllModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, uptownAllPolicy)
                    h0.b_2.C(setLocals, composer, uptownAllLocals)
                    if (composer.O || composer.M() != uptownAllKey) {
                        B.F_2.t(uptownAllKey, composer, uptownAllKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, uptownAllModifier)
                    f.a_2.b(W2.f_2.H(2131230804, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("All uptown, some downtown trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    composer.p(true)

                    val noUptownAllPolicy = L.i0_2.a(L.i.g(spacing), rowAlignment, composer, 6)
                    val noUptownAllKey = composer.P
                    val noUptownAllLocals = composer.m()
                    val noUptownAllModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, noUptownAllPolicy)
                    h0.b_2.C(setLocals, composer, noUptownAllLocals)
                    if (composer.O || composer.M() != noUptownAllKey) {
                        B.F_2.t(noUptownAllKey, composer, noUptownAllKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, noUptownAllModifier)
                    f.a_2.b(W2.f_2.H(2131230802, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("No uptown, all downtown trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    composer.p(true)

                    val noUptownSomePolicy = L.i0_2.a(L.i.g(spacing), rowAlignment, composer, 6)
                    val noUptownSomeKey = composer.P
                    val noUptownSomeLocals = composer.m()
                    val noUptownSomeModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, noUptownSomePolicy)
                    h0.b_2.C(setLocals, composer, noUptownSomeLocals)
                    if (composer.O || composer.M() != noUptownSomeKey) {
                        B.F_2.t(noUptownSomeKey, composer, noUptownSomeKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, noUptownSomeModifier)
                    f.a_2.b(W2.f_2.H(2131230969, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("No uptown, some downtown trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    composer.p(true)

                    val noTrainsPolicy = L.i0_2.a(L.i.g(spacing), rowAlignment, composer, 6)
                    val noTrainsKey = composer.P
                    val noTrainsLocals = composer.m()
                    val noTrainsModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, noTrainsPolicy)
                    h0.b_2.C(setLocals, composer, noTrainsLocals)
                    if (composer.O || composer.M() != noTrainsKey) {
                        B.F_2.t(noTrainsKey, composer, noTrainsKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, noTrainsModifier)
                    f.a_2.b(W2.f_2.H(2131230953, composer), null, null, null, composer, 48, 124)
                    e0.h3_2.b("No trains stop", null, e0.I1_2.r(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            e0.I1_2.s(composer).k, composer, 6, 0, 65530)
                    // The last row ends here, like the others; the button below is the column's.
                    composer.p(true)

                    // Remembered click handler for the button below the legend
                    var remembered = b.l_2.i(composer, true, 5004770)
                    // The value from b.l_2.i is compared with h0.k_2.a by identity. Only on a
                    // match is StateActionLambda(state, 19) created and handed to composer.k0;
                    // otherwise the earlier instance is reused. Unlike the list items, no
                    // composer.i check on state is made here.
                    if (remembered === h0.k_2.a) {
                        remembered = StateActionLambda(state, 19)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    // This composer.p(false) follows the lookup that passed 5004770, much as each
                    // list item closes its composer.Z(5004770) with composer.p(false). Keep the
                    // lookup and this call together when moving code.
                    composer.p(false)
                    val buttonAlignment = t0.c_2.A
                    // The remembered handler goes to the button together with
                    // ComposableLambdas3.closeButton. The button is positioned through
                    // HorizontalAlignElement(buttonAlignment).
                    e0.I1_2.k(onClick, HorizontalAlignElement(buttonAlignment), false, null, null, null, ComposableLambdas3.closeButton, composer, 805306374,
                            508)
                    // This closes the column opened by the first composer.d0(), so the seven d0
                    // calls and seven p(true) calls balance.
                    composer.p(true)
                }
            }

            1 -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    e0.a_2.a
                    // The legend from case 0 is wrapped by p0.e_2.e with a fixed integer and
                    // passed as the content, so it shares this instance's state. The container
                    // gets the full-width modifier and values from e0.j2_2.a and e0.a_2.a.
                    e0.G2_2.a(fullWidth, e0.j2_2.a(g0.c_2.a, composer), e0.a_2.a(composer), 0L, e0.a_2.a, 0.0f,
                            p0.e_2.e(-1975188670, MapLegendLambda(state, 0), composer), composer, 12582918, 104)
                }
            }

            2 -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    cameraBounds
                    // Here, and in cases 3 and 4, state.value must be a non-null Boolean, or the
                    // cast throws; this differs from the nullable cast in the default case. True
                    // fetches N2.F_2.t() on each pass, and false uses the locally built vector.
                    var icon: G0.f_2?
                    if (state.value as Boolean) {
                        icon = N2.F_2.t()
                    } else {
                        // Built once and cached for later compositions
                        icon = com.google.android.gms.internal.play_billing.q0_2.a
                        if (icon == null) {
                            // Everything from here to the cache assignment runs only on a false
                            // pass while q0_2.a is still null. All four size arguments are 24f.
                            val builder = G0.e_2("Filled.HideSource", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96)
                            G0.I_2.a
                            val fill = A0.O_2(A0.r_2.b)
                            // The path is built as three groups of commands. Each group begins
                            // with a path.p call, at 2.81,2.81, then 12,20, then 7.94,5.12, and
                            // ends with path.i().
                            val path = G0.g_2(0, false)
                            path.p(2.81f, 2.81f)
                            path.n(1.39f, 4.22f)
                            path.o(2.27f, 2.27f)
                            path.j(2.61f, 8.07f, 2.0f, 9.96f, 2.0f, 12.0f)
                            path.k(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                            path.k(2.04f, 0.0f, 3.93f, -0.61f, 5.51f, -1.66f)
                            path.o(2.27f, 2.27f)
                            path.o(1.41f, -1.41f)
                            path.n(2.81f, 2.81f)
                            path.i()
                            path.p(12.0f, 20.0f)
                            path.k(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                            path.k(0.0f, -1.48f, 0.41f, -2.86f, 1.12f, -4.06f)
                            path.o(10.94f, 10.94f)
                            path.j(14.86f, 19.59f, 13.48f, 20.0f, 12.0f, 20.0f)
                            path.i()
                            path.p(7.94f, 5.12f)
                            path.n(6.49f, 3.66f)
                            path.j(8.07f, 2.61f, 9.96f, 2.0f, 12.0f, 2.0f)
                            path.k(5.52f, 0.0f, 10.0f, 4.48f, 10.0f, 10.0f)
                            path.k(0.0f, 2.04f, -0.61f, 3.93f, -1.66f, 5.51f)
                            path.o(-1.46f, -1.46f)
                            path.j(19.59f, 14.86f, 20.0f, 13.48f, 20.0f, 12.0f)
                            path.k(0.0f, -4.41f, -3.59f, -8.0f, -8.0f, -8.0f)
                            path.j(10.52f, 4.0f, 9.14f, 4.41f, 7.94f, 5.12f)
                            path.i()
                            // The builder receives the finished command list path.a_3 and the fill
                            // from A0.O_2 before builder.b() produces the icon.
                            G0.e_2.a(builder, path.a_3, fill)
                            icon = builder.b()
                            // The field is assigned only after b() returns, so if building throws,
                            // the field stays null and the next false pass builds again.
                            com.google.android.gms.internal.play_billing.q0_2.a = icon
                        }
                    }
                    e0.v0_2.b(icon, "Show train locations", null, 0L, composer, 48, 12)
                }
            }

            3 -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else if (state.value as Boolean) {
                    e0.v0_2.b(A6.r_2.o(), "On", null, 0L, composer, 48, 12)
                }
            }

            4 -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The Boolean goes straight through with a null second argument and 0 flags,
                    // and no icon or text is chosen here.
                    e0.i0_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }

            else -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    SortIndicator.size
                    // This cast accepts null, and a null config shows no indicator. Only the exact
                    // station id "nearest" (the nearest stations) shows it.
                    val config = state.value as StationWidgetConfig?
                    if (config?.stationId == "nearest") {
                        SortIndicator.selectedIcon(0, composer)
                    }
                }
            }
        }
        // Unit is returned after every case, skipped or not.
        return Unit
    }
}
