/*
 * Renders one alert section as a padded column: a fixed title followed by one text for each
 * element of items. Each element's description is passed through
 * RouteTextFormatter.formatRouteText and drawn with the shared textStyles map. invoke takes the
 * lazy scope in p0, the composer in p1 and an Int bit set in p2. kind picks the title, the title's
 * third argument and the element type: Delay for 0, ServiceChange for 1 and ServiceIrregularity
 * for any other value. The three branches are otherwise the same, so a change to one must be
 * copied to the others, and the class holds no state beyond its constructor values.
 */
package app.route.ui

import app.billing.TransitViewModel
import app.model3.Delay
import app.model3.ServiceChange
import app.model3.ServiceIrregularity
import app.transit2.RouteTextFormatter
import app.transit2.isCompactLayout
import e0.o3_2
import e0.p3

/**
 * items is read by index and cast according to kind, so the caller must fill it only with the
 * element type that kind expects; textStyles goes unchanged to every e0.h3_2.c call.
 */
class AlertSectionItem constructor(val items: ArrayList<*>, val viewModel: TransitViewModel, val textStyles: Map<*, *>, val kind: Int) : M6.g_2<Any?, Any?, Any?, Any> {
    /**
     * Returns z6.A_2.a on every path; p0 must be an androidx.compose.foundation.lazy.a_2 and p2 a
     * Number, or the casts throw before anything is drawn.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        when (this.kind) {
        0 -> {
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                // changed and 0x11 equals 16 only when bit 16 is set and bit 1 is clear. Changed
                // 16 can skip through composer.S() if composer.C() is true, while changed 17 or 0
                // always draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val sidePadding = 16f
                    val topPadding = 0f
                    val modifier: t0.q_2 = t0.q_2.a
                    // Built from the inside out: b_2.l gets sidePadding (16f) in its first, third
                    // and fourth values and topPadding (0f) in its second, then c_2.e gets 1.0f.
                    val columnModifier: t0.t_2 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.l(modifier, sidePadding, topPadding, sidePadding, sidePadding), 1.0f)
                    val measurePolicy: L.s_2 = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val compositeKeyHash: Int = composer.P
                    val localMap: h0.h0_2 = composer.m()
                    val materialized: t0.t_2 = t0.a_2.c(composer, columnModifier)
                    val factory: S0.i = S0.j_2.b
                    composer.d0()
                    // composer.O selects l(factory) or n0(), and the same flag forces the B.F_2.t
                    // call regardless of what composer.M() returns.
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
                    // materialized is set last, after measurePolicy and localMap, and it is the
                    // one of the three that carries the padding built above.
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val titleStyle: d1.V_2 = (composer.k(p3.a) as o3_2).h
                    // The title is drawn once before the loop, so an empty items list still shows
                    // Delays with no rows under it.
                    e0.h3_2.b("Delays", null, s6.b_2.a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530)
                    // Opened before the loop and paired with the p(false) after it, so the pair
                    // stays balanced for any list size, including zero.
                    composer.Z(-2075024538)
                    // size is read once and the indices run from 0 to size - 1; three elements
                    // give indices 0, 1 and 2.
                    val size: Int = this.items.size
                    for (index in 0 until size) {
                        // A null element, or an element of another alert type, makes this cast
                        // throw.
                        val alert: Delay = this.items[index] as Delay
                        // Each alert's text is formatted with the view model's routes.
                        // Rows therefore depend on that value as well as on the alert.
                        val text: d1.g_2 = RouteTextFormatter.formatRouteText(alert.description, this.viewModel.getRoutesMap())
                        // Only the fourth value passed to b_2.m is nonzero (8.0f), and the
                        // modifier is rebuilt for each element.
                        val itemModifier: t0.t_2 = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        // bodyStyle is the l property of the same o3_2 value whose h property gave
                        // titleStyle; the cast to o3_2 throws if composer.k(p3.a) returns another
                        // type.
                        val bodyStyle: d1.V_2 = (composer.k(p3.a) as o3_2).l
                        // The formatted d1.g_2 value is passed here, not alert.description,
                        // together with the shared textStyles map.
                        e0.h3_2.c(text, itemModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, this.textStyles, null, bodyStyle, composer, 48, 0, 98300)
                    }
                    // This closes the Z(-2075024538) call, and p(true) below pairs with d0().
                    composer.p(false)
                    composer.p(true)
                }
            }
        // Same layout as kind 0; only the title, its third argument s6.b_2.c, the Z key and the
        // element cast differ.
        1 -> {
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val sidePadding = 16f
                    val topPadding = 0f
                    val modifier: t0.q_2 = t0.q_2.a
                    val columnModifier: t0.t_2 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.l(modifier, sidePadding, topPadding, sidePadding, sidePadding), 1.0f)
                    val measurePolicy: L.s_2 = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val compositeKeyHash: Int = composer.P
                    val localMap: h0.h0_2 = composer.m()
                    val materialized: t0.t_2 = t0.a_2.c(composer, columnModifier)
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
                    val titleStyle: d1.V_2 = (composer.k(p3.a) as o3_2).h
                    // The element type here is ServiceChange.
                    e0.h3_2.b("Service Changes", null, s6.b_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530)
                    // Opened even for an empty list; the p(false) after the loop closes it.
                    composer.Z(-225983379)
                    val size: Int = this.items.size
                    for (index in 0 until size) {
                        val alert: ServiceChange = this.items[index] as ServiceChange
                        // getRoutesMap() is called once per element, so a section with five
                        // changes makes five calls.
                        val text: d1.g_2 = RouteTextFormatter.formatRouteText(alert.description, this.viewModel.getRoutesMap())
                        val itemModifier: t0.t_2 = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        val bodyStyle: d1.V_2 = (composer.k(p3.a) as o3_2).l
                        e0.h3_2.c(text, itemModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, this.textStyles, null, bodyStyle, composer, 48, 0, 98300)
                    }
                    // This pairs with Z(-225983379), and p(true) below pairs with d0().
                    composer.p(false)
                    composer.p(true)
                }
            }
        else -> {
                // Any kind other than 0 or 1 lands here, for example 2 or -1.
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val sidePadding = 16f
                    val topPadding = 0f
                    val modifier: t0.q_2 = t0.q_2.a
                    val columnModifier: t0.t_2 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.l(modifier, sidePadding, topPadding, sidePadding, sidePadding), 1.0f)
                    val measurePolicy: L.s_2 = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val compositeKeyHash: Int = composer.P
                    val localMap: h0.h0_2 = composer.m()
                    val materialized: t0.t_2 = t0.a_2.c(composer, columnModifier)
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
                    // The next title's third argument is s6.a_2.d3 when isCompactLayout(composer)
                    // returns true, and s6.b_2.d otherwise. isCompactLayout is called on
                    // composer.k(e0.M_2.a) cast to e0.K_2, so this is the only kind whose title
                    // depends on a second composer read.
                    val titleStyle: d1.V_2 = (composer.k(p3.a) as o3_2).h
                    // A light scheme takes s6.a_2.d3, a dark one s6.b_2.d.
                    e0.h3_2.b("Service Irregularities", null, if ((composer.k(e0.M_2.a) as e0.K_2).isCompactLayout(composer)) s6.a_2.d3 else s6.b_2.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530)
                    composer.Z(-147860006)
                    val size: Int = this.items.size
                    for (index in 0 until size) {
                        // The elements must be ServiceIrregularity here. A list built for kind 0 or 1 fails at
                        // this cast.
                        val alert: ServiceIrregularity = this.items[index] as ServiceIrregularity
                        // Formatting matches the other kinds; only the element cast above differs.
                        val text: d1.g_2 = RouteTextFormatter.formatRouteText(alert.description, this.viewModel.getRoutesMap())
                        val itemModifier: t0.t_2 = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        val bodyStyle: d1.V_2 = (composer.k(p3.a) as o3_2).l
                        e0.h3_2.c(text, itemModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, this.textStyles, null, bodyStyle, composer, 48, 0, 98300)
                    }
                    // This pairs with Z(-147860006), and p(true) below pairs with d0().
                    composer.p(false)
                    composer.p(true)
                }
            }
        }
        // Every kind returns the same z6.A_2.a value.
        return z6.A_2.a
    }
}
