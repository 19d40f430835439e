/*
 * Draws one of ten pieces of screen content, chosen by kind, from a composer and an int mask; data
 * is cast to the type its branch expects. The branches cover a pair of tabs driven by a list's h()
 * index, a row of route badges, and a single trip's route badge. Others draw an arrival row with a
 * countdown and a formatted clock time, a trip summary row, a sort order label and the sort
 * options. Three more hand data straight to one call. Every branch applies the same skip test
 * before drawing and returns Unit, and data of the wrong type throws ClassCastException.
 */
package app.route.ui

import e0.o3_2
import e0.p3
import java.time.format.DateTimeFormatter

class RouteScreenContent(@JvmField val kind: Int, @JvmField val data: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val composer = param1 as h0.o
        val value1 = (param2 as Number).toInt()
        val modifier = t0.q_2.a
        val unit = Unit
        val data = this.data
        return when (kind) {
            0 -> {
                // Drawing runs unless (mask and 3) equals 2 and composer.C() is true, in which
                // case composer.S() is called instead. Mask 6 gives 6 and 3 = 2 and may skip,
                // while mask 5 gives 1 and always draws. Every branch repeats this test.
                if ((value1 and 3) != 2 || !composer.C()) {
                    e0.I1_2.j(data as e0.v2_2, null, null, composer, 6, 6)
                } else {
                    composer.S()
                }
                unit
            }
            1 -> {
                // The list is cast before the skip test, so wrong data throws even on a pass that
                // would skip.
                val list = data as h0.b0
                if ((value1 and 3) != 2 || !composer.C()) {
                    val color = e0.a_2.a(composer)
                    val shape = A0.H_2.a
                    val newModifier = androidx.compose.foundation.a_2.b(modifier, color, shape)
                    // Selection compares list.h() with each tab's index. An h() of 0 selects the
                    // first tab, 1 selects the second, and any other value selects neither.
                    val selected = list.h() == 0
                    composer.Z(5004770)
                    var value = composer.M()
                    val empty = h0.k_2.a
                    // Each SelectTabAction is built only when M() returns the h0.k_2.a sentinel,
                    // then stored with k0. Nothing is compared, so it keeps the list captured when
                    // it was first stored.
                    if (value == empty) {
                        value = SelectTabAction(list, 0)
                        composer.k0(value)
                    }
                    composer.p(false)
                    e0.Q2_2.b(selected, value as () -> Any?, newModifier, false, TabLambdas.firstTabText, 0L, 0L,
                        composer, 24624)
                    val modifier2 = androidx.compose.foundation.a_2.b(modifier, e0.a_2.a(composer), shape)
                    val value3 = list.h() == 1
                    composer.Z(5004770)
                    var result = composer.M()
                    if (result == empty) {
                        result = SelectTabAction(list, 1)
                        composer.k0(result)
                    }
                    composer.p(false)
                    e0.Q2_2.b(value3, result as () -> Any?, modifier2, false, TabLambdas.secondTabText, 0L, 0L,
                        composer, 24624)
                } else {
                    composer.S()
                }
                unit
            }
            2 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val systemValue = data as G0.f_2?
                    if (systemValue != null) {
                        e0.v0_2.b(systemValue, null, null, 0L, composer, 48, 12)
                    }
                } else {
                    composer.S()
                }
                unit
            }
            3 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val serviceValue = data as app.settings.DisplayOption
                    e0.h3_2.b(serviceValue.label(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
                } else {
                    composer.S()
                }
                unit
            }
            4 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val spacing = L.i.g(4f)
                    val list = data as List<*>
                    val rowPolicy = L.i0_2.a(spacing, t0.c_2.v, composer, 6)
                    val compoundKey = composer.P
                    val locals = composer.m()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = S0.j_2.b
                    // Opening a layout node follows a fixed order, repeated in branches 6 and 7.
                    // It calls d0(), then l(factory) when composer.O holds or n0() otherwise.
                    // Next, h0.b_2.C applies the policy, the locals, the compound key and the
                    // materialized modifier through the S0.j_2 setters. A later p(true) closes the
                    // node.
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val setKey = S0.j_2.j
                    // The key setter runs only when composer.O holds or M() differs from
                    // compoundKey, so an unchanged key is not written again.
                    if (composer.O || composer.M() != compoundKey) {
                        B.F_2.t(compoundKey, composer, compoundKey, setKey)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    composer.Z(556009578)
                    composer.Z(556008776)
                    // Each element must be an app.display.Route. badges is empty exactly when the
                    // list is, so the "No routes" call runs only for an empty list.
                    val badges = list.map { selected ->
                        app.transit2.RouteBadges.routeBadge(selected as app.display.Route, null, null, false, composer, 0, 14)
                    }
                    // This p(false) closes the inner Z group; the next one closes the outer group,
                    // and p(true) closes the row node.
                    composer.p(false)
                    if (badges.isEmpty()) {
                        e0.v0_2.b(O2.u_2.n(), "No routes", null, 0L, composer, 48, 12)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.S()
                }
                unit
            }
            5 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val tripValue = data as app.display.DisplayTrip
                    app.transit2.RouteBadges.routeBadge(tripValue.route, null, null, false, composer, 0, 14)
                } else {
                    composer.S()
                }
                unit
            }
            6 -> {
                // The arrival is cast before the skip test, so a wrong type throws even when
                // drawing is skipped.
                val arrival = data as app.display.Arrival
                val station = arrival.time
                if ((value1 and 3) != 2 || !composer.C()) {
                    val time = station.b(o7.p_2(b.l_2.n("systemUTC().instant()")))
                    // "h:mm a" renders a local time of 13:05 as "1:05 PM" in an English locale,
                    // and 09:30 as "9:30 AM", since h does not pad.
                    val formatter = DateTimeFormatter.ofPattern("h:mm a")
                    val centerVertically = t0.c_2.w
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = L.i0_2.a(L.i.a, centerVertically, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = t0.a_2.c(composer, rowModifier)
                    val factory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = S0.j_2.g
                    h0.b_2.C(setPolicy, composer, rowPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, rowLocals)
                    val setKey = S0.j_2.j
                    if (composer.O || composer.M() != rowKey) {
                        B.F_2.t(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, rowMaterialized)
                    // A column nested in the row holds the countdown and the clock text. It reuses
                    // the factory and the setters from the row, and it is closed by the first
                    // p(true).
                    val endAlignment = t0.c_2.A
                    val columnPolicy = L.q_2.a(L.i.c, endAlignment, composer, 48)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setPolicy, composer, columnPolicy)
                    h0.b_2.C(setLocals, composer, columnLocals)
                    if (composer.O || composer.M() != columnKey) {
                        B.F_2.t(columnKey, composer, columnKey, setKey)
                    }
                    h0.b_2.C(setModifier, composer, columnMaterialized)
                    com.google.android.gms.internal.measurement.B1_2.e(W6.a_2.h(time, W6.c_2.MINUTES), null,
                        E.f_2.q(1000, 0, null, 6), null, StationLambdas.minutesContent, composer, 24960)
                    // The clock text formats the .m of a.a_2.X, applied to the arrival time and a
                    // fixed "America/New_York" zone id rather than a zone read from the device.
                    val timeString = formatter.format(a.a_2.X(station, o7.u_2.a("America/New_York")).m)
                    e0.h3_2.b(timeString, null, (composer.k(e0.M_2.a) as e0.K_2).f, 0L, h1.o(1), null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131050)
                    composer.p(true)
                    // Once the column has closed, this call is placed in the row after it, and the
                    // following p(true) closes the row.
                    e0.v0_2.b(com.google.android.gms.internal.measurement.B1_2.y(), "Open station details",
                        androidx.compose.foundation.layout.c_2.l(modifier, 24f), 0L, composer, 432, 8)
                    composer.p(true)
                } else {
                    composer.S()
                }
                unit
            }
            7 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val centerVertically = t0.c_2.w
                    val tripValue = data as app.display.TripSummary
                    val rowPolicy = L.i0_2.a(L.i.a, centerVertically, composer, 48)
                    val compoundKey = composer.P
                    val locals = composer.m()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val setKey = S0.j_2.j
                    if (composer.O || composer.M() != compoundKey) {
                        B.F_2.t(compoundKey, composer, compoundKey, setKey)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    app.transit2.RouteBadges.routeBadge(tripValue.route, null, null, false, composer, 0, 14)
                    L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(modifier, 4f))
                    // A headsign of "Downtown" yields "to Downtown". The row holds the badge, an
                    // L.b_2.c call with a 4f modifier, and this text.
                    e0.h3_2.b("to ".plus(tripValue.headsign), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        (composer.k(p3.a) as o3_2).h, composer, 0, 3120, 55294)
                    composer.p(true)
                } else {
                    composer.S()
                }
                unit
            }
            8 -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    val sortingTypeValue = data as widget.SortOrder
                    val itemPadding = widget.SortMenu.itemPadding
                    // Only ordinals 0 and 1 have labels; any further ordinal throws J2.c_2(0).
                    val label = when (sortingTypeValue.ordinal) {
                        0 -> "Departure time"
                        1 -> "Train line"
                        else -> throw J2.c_2(0)
                    }
                    e0.h3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                } else {
                    composer.S()
                }
                unit
            }
            else -> {
                if ((value1 and 3) != 2 || !composer.C()) {
                    // data must be an ArrayList, and it is passed whole to
                    // widget.SortMenu.sortOptions.
                    widget.SortMenu.sortOptions(data as ArrayList<*>, composer, 0)
                } else {
                    composer.S()
                }
                unit
            }
        }
    }
}
