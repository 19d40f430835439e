/*
 * Draws one direction row for a station: a header label, then, if the station's direction list is
 * non-empty, a call to L.b_2.c and an icon marked Accessible or Not accessible. invoke takes the
 * composer in p0 and an Int bit set in p1. kind selects either NORTH with northDestinationHeader
 * or SOUTH with southDestinationHeader. Apart from that choice and the Z keys, the two branches
 * match line for line, so a change to one must be copied to the other. The row's alpha of 0.5 or
 * 1.0 comes from accessibleState and the station's direction list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import e0.o3_2
import e0.p3
import app.display.DetailedDisplayStation

/**
 * Shows one labelled row with an accessibility icon. kind 0 reads the north header and checks
 * NORTH; any other kind reads the south header and checks SOUTH. item.accessibility is shared, so
 * both rows read the same direction
 * list.
 */
class AccessibilityRow constructor(val item: DetailedDisplayStation, val accessibleState: app.tasks.M0_2<*>, val kind: Int) : M6.f_2<Any?, Any?, Any> {
    /**
     * Returns z6.A_2.a for every kind; all drawing happens through calls on the composer cast from
     * p0, and p1 must be a Number or the cast throws before anything is drawn.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        // Only 0 is tested, so kind 1, 2 or -1 all take the SOUTH branch.
        when (this.kind) {
        0 -> {
                val composer: h0.o = p0 as h0.o
                val changed: Int = (p1 as Number).toInt()
                val item: DetailedDisplayStation = this.item
                val accessibility: app.model3.Accessibility? = item.accessibility
                // The body is skipped through composer.S() only when the low two bits of changed
                // equal 2 and composer.C() returns true. For example, changed 6 gives 6 and 3 = 2,
                // so it can skip, while changed 0 or 1 always draws.
                if ((changed and 0x3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val modifier: t0.q_2 = t0.q_2.a
                    // Built from the inside out: c_2.e with 1.0f, then c_2.b with 40f in its
                    // second value, then b_2.k with 16f in its first value; alphaModifier wraps
                    // this result.
                    val rowModifier: t0.t_2 = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 40f, 1), 16f, 0.0f, 2)
                    // Dimmed when the accessibility filter is on and this direction is not accessible
                    val alpha: Float = if (G7.d.n(this.accessibleState) && accessibility?.directions?.contains(app.model3.Direction.NORTH) != true) 0.5f else 1.0f
                    // With directions [SOUTH], the NORTH check is false, so != true holds and
                    // alpha is 0.5 whenever G7.d.n(accessibleState) is true. A null accessibility
                    // or a null directions list also gives 0.5 in that case, since null != true.
                    val alphaModifier: t0.t_2 = D6.h_2.j(rowModifier, alpha)
                    val verticalAlignment: t0.i = t0.c_2.w
                    val measurePolicy: L.k0_2 = L.i0_2.a(L.i.a, verticalAlignment, composer, 48)
                    val compositeKeyHash: Int = composer.P
                    val localMap: h0.h0_2 = composer.m()
                    val materialized: t0.t_2 = t0.a_2.c(composer, alphaModifier)
                    val factory: S0.i = S0.j_2.b
                    composer.d0()
                    // composer.O chooses between l(factory) and n0(), and the same flag also
                    // forces the B.F_2.t call below, whatever composer.M() returns.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash: S0.h_2 = S0.j_2.j
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // materialized is the value built from alphaModifier, so the alpha reaches the
                    // row through this call, which comes after the measurePolicy and localMap
                    // calls.
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    // Besides the Z keys, this header and the two NORTH checks are the only
                    // differences from the SOUTH branch.
                    val label: String = item.northDestinationHeader
                    val titleStyle: d1.V_2 = (composer.k(p3.a) as o3_2).h
                    if (!(1.0f > 0.0)) {
                        M.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, false) gives the label a weight of 1 with fill
                    // turned off.
                    e0.h3_2.b(label, LayoutWeightElement(1.0f, false), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532)
                    // This reads the same local accessibility as the alpha check, so the dimming
                    // and the icon choice see one list.
                    val it: List<app.model3.Direction>? = accessibility?.directions
                    // This call comes before the null and empty check, so the p(false) after the
                    // if always has it to pair with, even when no icon is drawn.
                    composer.Z(-469989579)
                    // A null or empty list draws nothing after the label: no L.b_2.c call and no
                    // icon, although alpha can still be 0.5 in that case.
                    if (it != null && it.isNotEmpty()) {
                        L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(modifier, 4f))
                        // Any non-empty list without NORTH, for example [SOUTH], takes the Not
                        // accessible icon from E3.a_2.v().
                        if (it.contains(app.model3.Direction.NORTH)) {
                            composer.Z(-1684595786)
                            val accessibilityIcon: G0.f_2 = com.google.android.gms.internal.measurement.t1_2.x()
                            e0.v0_2.b(accessibilityIcon, "Accessible", androidx.compose.foundation.layout.c_2.i(modifier, 24f), s6.a_2.c3, composer, 3504, 0)
                            composer.p(false)
                        } else {
                            composer.Z(-1684141853)
                            val accessibilityIcon: G0.f_2 = E3.a_2.v()
                            e0.v0_2.b(accessibilityIcon, "Not accessible", androidx.compose.foundation.layout.c_2.i(modifier, 24f), s6.a_2.c3, composer, 3504, 0)
                            composer.p(false)
                        }
                    }
                    // This closes the Z(-469989579) call, and p(true) below pairs with d0(), so
                    // every drawing path balances both calls.
                    composer.p(false)
                    composer.p(true)
                }
            }
        else -> {
                val composer: h0.o = p0 as h0.o
                val changed: Int = (p1 as Number).toInt()
                val item: DetailedDisplayStation = this.item
                val accessibility: app.model3.Accessibility? = item.accessibility
                // Same skip test as the NORTH branch: changed 2 or 6 can skip through S(), while 0
                // or 1 always draws.
                if ((changed and 0x3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val modifier: t0.q_2 = t0.q_2.a
                    val rowModifier: t0.t_2 = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 40f, 1), 16f, 0.0f, 2)
                    // Dimmed when the accessibility filter is on and this direction is not accessible
                    val alpha: Float = if (G7.d.n(this.accessibleState) && accessibility?.directions?.contains(app.model3.Direction.SOUTH) != true) 0.5f else 1.0f
                    val alphaModifier: t0.t_2 = D6.h_2.j(rowModifier, alpha)
                    val verticalAlignment: t0.i = t0.c_2.w
                    val measurePolicy: L.k0_2 = L.i0_2.a(L.i.a, verticalAlignment, composer, 48)
                    val compositeKeyHash: Int = composer.P
                    val localMap: h0.h0_2 = composer.m()
                    val materialized: t0.t_2 = t0.a_2.c(composer, alphaModifier)
                    val factory: S0.i = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash: S0.h_2 = S0.j_2.j
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    // A station whose list is [SOUTH] shows Accessible in this row and Not
                    // accessible in the kind 0 row.
                    val label: String = item.southDestinationHeader
                    val titleStyle: d1.V_2 = (composer.k(p3.a) as o3_2).h
                    if (!(1.0f > 0.0)) {
                        M.a_2.a("invalid weight; must be greater than zero")
                    }
                    e0.h3_2.b(label, LayoutWeightElement(1.0f, false), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532)
                    val it: List<app.model3.Direction>? = accessibility?.directions
                    // Its key differs from the NORTH branch's, as do the two inner Z keys below.
                    composer.Z(993648438)
                    if (it != null && it.isNotEmpty()) {
                        L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(modifier, 4f))
                        // A list such as [NORTH] reaches the else path and draws the E3.a_2.v()
                        // icon with Not accessible.
                        if (it.contains(app.model3.Direction.SOUTH)) {
                            composer.Z(738509781)
                            val accessibilityIcon: G0.f_2 = com.google.android.gms.internal.measurement.t1_2.x()
                            e0.v0_2.b(accessibilityIcon, "Accessible", androidx.compose.foundation.layout.c_2.i(modifier, 24f), s6.a_2.c3, composer, 3504, 0)
                            composer.p(false)
                        } else {
                            composer.Z(738963714)
                            val accessibilityIcon: G0.f_2 = E3.a_2.v()
                            e0.v0_2.b(accessibilityIcon, "Not accessible", androidx.compose.foundation.layout.c_2.i(modifier, 24f), s6.a_2.c3, composer, 3504, 0)
                            composer.p(false)
                        }
                    }
                    // This pairs with Z(993648438), and p(true) below pairs with d0().
                    composer.p(false)
                    composer.p(true)
                }
            }
        }
        // Both branches fall through to this one return value.
        return z6.A_2.a
    }
}
