/*
 * Draws one of three route-info bodies chosen by index. Index 0 lays out a route summary followed
 * by the route name when there is one, 1 shows only the name, and any other index shows only the
 * summary. Each body first applies the same change-mask skip test.
 */
package app.route.ui

import app.transit2.routeItem
import app.model3.Route
import e0.o3_2
import e0.p3

class InfoSectionLambda(
    val item: Route,
    val index: Int,
) : (Any?, Any?) -> Any? {

    // The index selects which composable body this lambda renders.
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as h0.o
        val changed = (changedArg as Number).toInt()
        when (this.index) {
            0 -> {
                // With changed = 2 the masked value is 2, so composer.C() decides whether to skip;
                // with 0, 1 or 3 the body always runs.
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    val alignment = t0.c_2.w
                    val measurePolicy = L.i0_2.a(L.i.a, alignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = t0.q_2.a
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash = S0.j_2.j
                    // The key hash is applied again whenever composer.O is true or composer.M()
                    // differs from the compositeKeyHash read earlier.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val item = this.item
                    routeItem(item.toSummary(), null, null, false, composer, 0, 14)
                    val headSign = item.name
                    composer.Z(1256755985)
                    // When the name is null, the layout holds only the summary; otherwise the e0.L
                    // call and the name text follow it.
                    if (headSign != null) {
                        L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(modifier, 4f))
                        e0.h3_2.b(
                            headSign, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            (composer.k(p3.a) as o3_2).h, composer, 0, 3120, 55294,
                        )
                    }
                    composer.p(false)
                    // The inner p(false) follows the Z call around the name check. p(true) comes
                    // last, after every child, matching the d0 call made before them.
                    composer.p(true)
                }
            }

            1 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    val headSignDisplay = this.item.name
                    // A null name is replaced by an empty literal, so this body always makes the
                    // text call.
                    e0.h3_2.b(
                        (headSignDisplay ?: ""), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    routeItem(this.item.toSummary(), null, null, false, composer, 0, 14)
                }
            }
        }
        return Unit
    }
}
