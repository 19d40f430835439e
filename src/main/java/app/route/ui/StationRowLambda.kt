/*
 * Draws row content from one function class in three forms. Kinds 0 and 1 build a row for a trip
 * stop and a direction from a headline lambda and a leading lambda, with the caller's onClick
 * passed into the modifier. Kind 2 draws a widget route line made of an icon, an optional label
 * and the status text. The remaining kinds draw a station name followed by optional accessibility,
 * star and notice icons. Each constructor stores a receiver, an item and the selected flag, which
 * invoke casts according to kind. selected only changes colours or opacity, never which elements
 * appear.
 */
package app.route.ui

import android.content.Context
import app.display.DisplayTripPastStop
import app.display.DisplayTripStop
import app.model3.Direction
import app.model3.RouteStatus
import app.settings.AlertMode
import app.util.IconResources
import widget.RouteStatusSnapshot
import widget.WidgetStation

class StationRowLambda : (Any?, Any?, Any?) -> Any {
    /**
     * Kinds 2 and 3 are set by the first two constructors. Kinds 0 and 1 can only come from the
     * third constructor, which takes kind from its caller.
     */
    val kind: Int
    /**
     * Cast according to kind: DisplayTripPastStop for 0, DisplayTripStop for 1, Context for 2 and
     * WidgetStation for every other kind.
     */
    val receiver: Any?
    val item: Any?
    val selected: Boolean

    /**
     * Builds a kind 2 instance for one route status line. selected later chooses between a fixed
     * text colour and the status' own colour.
     */
    constructor(receiver: Context, item: RouteStatusSnapshot, selected: Boolean) {
        kind = 2
        this.receiver = receiver
        this.item = item
        this.selected = selected
    }

    /**
     * Builds a kind 3 instance. The AlertMode item is read only when deciding whether a minor
     * notice gets an icon.
     */
    constructor(receiver: WidgetStation, selected: Boolean, item: AlertMode) {
        kind = 3
        this.receiver = receiver
        this.selected = selected
        this.item = item
    }

    /**
     * The caller's kind must match the receiver's type, as described for receiver.
     */
    constructor(selected: Boolean, receiver: Any?, item: Direction, kind: Int) {
        this.kind = kind
        this.selected = selected
        this.receiver = receiver
        this.item = item
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            0 -> {
                val onClick = arg1 as () -> Unit
                val composer = arg2 as h0.o
                val changed = (arg3 as Number).toInt()
                // The casts run before the flag check, so a wrong receiver or item type fails even
                // on the composer.S() path.
                val direction = item as Direction
                val stop = receiver as DisplayTripPastStop
                // composer.i(onClick) fills bits 2 and 4 when they are unset, and as elsewhere
                // only a masked value of 18, together with composer.C(), skips drawing.
                if (((if ((changed and 6) == 0) changed or (if (composer.i(onClick)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    // Directions outside the active filter are dimmed
                    val alpha = if (selected) {
                        // Traced: with selected true and a null directionFilter, ?. yields null
                        // and null == true is false, so alpha is 0.5; a filter whose directions
                        // contain this direction gives 1.0.
                        if (stop.state.directionFilter?.directions?.contains(direction) == true) 1.0f else 0.5f
                    } else {
                        1.0f
                    }
                    val modifier = androidx.compose.foundation.a_2.e(D6.h_2.j(t0.q_2.a, alpha), null, onClick, 7)
                    // Each p0.e_2.e wrapper gets its own constant first argument, and kind 1 uses
                    // different constants, so copies of this block need new ones.
                    e0.C0_2.a(
                        p0.e_2.e(1103709538, HeadlineLambda(stop, 2, direction), composer),
                        modifier,
                        null,
                        null,
                        p0.e_2.e(-1686210777, LeadingLambdas(6, stop), composer),
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        196614,
                        476,
                    )
                }
            }
            1 -> {
                val onClick = arg1 as () -> Unit
                val composer = arg2 as h0.o
                val changed = (arg3 as Number).toInt()
                val direction = item as Direction
                val stop = receiver as DisplayTripStop
                if (((if ((changed and 6) == 0) changed or (if (composer.i(onClick)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    // Directions outside the active filter are dimmed
                    val alpha = if (selected) {
                        if (stop.state.directionFilter?.directions?.contains(direction) == true) 1.0f else 0.5f
                    } else {
                        1.0f
                    }
                    val modifier = androidx.compose.foundation.a_2.e(D6.h_2.j(t0.q_2.a, alpha), null, onClick, 7)
                    // Differs from kind 0 only in receiver type, HeadlineLambda mode 3,
                    // StopLeadingLambda and the constant keys.
                    e0.C0_2.a(
                        p0.e_2.e(464214433, HeadlineLambda(stop, 3, direction), composer),
                        modifier,
                        null,
                        null,
                        p0.e_2.e(1612932006, StopLeadingLambda(stop, 0), composer),
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        196614,
                        476,
                    )
                }
            }
            2 -> {
                val scope = arg1 as h2.q_2
                val composer = arg2 as h0.o
                (arg3 as Number).toInt()
                val context = receiver as Context
                val status = item as RouteStatusSnapshot
                val routeName = status.routeName
                // A result of 0 skips the icon entirely, leaving the row to start with the label
                // or status text.
                val iconRes = IconResources.routeIconRes(context, routeName, false)
                // Every composer.Z call in this branch is matched by a composer.p(false) on each
                // path, including the nested pair around the label colour. Any edit should keep
                // that count equal.
                composer.Z(1747703273)
                if (iconRes != 0) {
                    com.google.android.gms.internal.measurement.B1_2.g(
                        a2.a_2(iconRes),
                        status.routeName + " train",
                        w.b_2.w(22),
                        0,
                        null,
                        composer,
                        0,
                        24,
                    )
                }
                composer.p(false)
                composer.Z(1747712901)
                val routeLabel = status.routeLabel
                // A null routeLabel emits nothing between the Z and p(false) here, and the
                // following element is still drawn.
                if (routeLabel != null) {
                    composer.Z(94015461)
                    val labelColor = (composer.k(a2.i.e) as g2.a_2).v
                    composer.p(false)
                    val labelStyle = l2.f_2(labelColor, p1.o(f.a_2.r(10)), null, 124)
                    w.b_2.f(routeLabel, g4.b_2.A(a2.m_2.a, 4, 0.0f, 14), labelStyle, 1, composer, 3072, 0)
                }
                composer.p(false)
                androidx.glance.appwidget.protobuf.a0.f(scope.a(), composer, 0)
                val statusName = status.statusName
                composer.Z(-442860717)
                val textColor: m2.a_2
                if (!selected) {
                    // The first RouteStatus whose label equals statusName supplies the colour. An
                    // unmatched name falls back to entry t of the value read through a2.i.e.
                    val statusColor = RouteStatus.all.firstOrNull { it.label == statusName }?.color
                    if (statusColor == null) {
                        textColor = (composer.k(a2.i.e) as g2.a_2).t
                        composer.p(false)
                    } else {
                        val value = statusColor.a
                        // The status' own color is swapped for a fixed one when it matches A0.r_2.g
                        textColor = if (A0.r_2.c(value, A0.r_2.g)) {
                            m2.h_2(A0.H_2.d(4290416163L))
                        } else {
                            m2.h_2(value)
                        }
                        composer.p(false)
                    }
                } else {
                    // When selected, the fixed colour A0.r_2.c replaces any status colour, so the
                    // lookup above is skipped.
                    textColor = m2.h_2(A0.r_2.c)
                    composer.p(false)
                }
                w.b_2.f(statusName, null, l2.f_2(textColor, p1.o(f.a_2.r(13)), l2.b_2(), 120), 1, composer, 3072, 2)
            }
            else -> {
                arg1 as h2.q_2
                val composer = arg2 as h0.o
                (arg3 as Number).toInt()
                val station = receiver as WidgetStation
                val name = station.name
                composer.Z(150991209)
                // When selected, the name uses A0.r_2.c; otherwise it uses theme entry t. The star
                // below repeats this exact rule.
                val nameColor: m2.a_2 = if (selected) {
                    m2.h_2(A0.r_2.c)
                } else {
                    (composer.k(a2.i.e) as g2.a_2).t
                }
                composer.p(false)
                w.b_2.f(name, null, l2.f_2(nameColor, p1.o(f.a_2.r(14)), l2.b_2(), 120), 1, composer, 3072, 2)
                composer.Z(-575874539)
                // The icon is tinted with one of two fixed colours, chosen by accessibilityIssue;
                // it is not tinted by the selected colour.
                if (station.accessible) {
                    com.google.android.gms.internal.measurement.B1_2.g(
                        a2.a_2(2131230801),
                        "Accessible station",
                        g4.b_2.A(w.b_2.w(12), 2, 0.0f, 14),
                        0,
                        a2.e_2(a2.r_2(m2.h_2(A0.H_2.d(if (station.accessibilityIssue) 4294198070L else 4280832173L)))),
                        composer,
                        32816,
                        8,
                    )
                }
                composer.p(false)
                composer.Z(-575856119)
                if (station.starred) {
                    val starIcon = a2.a_2(2131231041)
                    val starModifier = g4.b_2.A(w.b_2.w(12), 2, 0.0f, 14)
                    // Nested inside the Z opened just above, and it reuses key 150991209 from the
                    // name colour block.
                    composer.Z(150991209)
                    val starColor: m2.a_2 = if (selected) {
                        m2.h_2(A0.r_2.c)
                    } else {
                        (composer.k(a2.i.e) as g2.a_2).t
                    }
                    composer.p(false)
                    com.google.android.gms.internal.measurement.B1_2.g(
                        starIcon,
                        "Starred station",
                        starModifier,
                        0,
                        a2.e_2(a2.r_2(starColor)),
                        composer,
                        32816,
                        8,
                    )
                }
                composer.p(false)
                // Most severe notice decides the dot color; minor ones only show in ALWAYS mode
                val noticeColor: A0.r_2? = when {
                    station.severeNotice -> A0.r_2(A0.r_2.e)
                    station.notice -> A0.r_2(A0.H_2.d(4294944000L))
                    // item is cast as AlertMode?, so a null item never equals ALWAYS. Because when
                    // stops at the first match, a station with both notice and minorNotice set
                    // always takes the second colour, whatever the mode.
                    station.minorNotice && item as AlertMode? == AlertMode.ALWAYS -> A0.r_2(A0.r_2.c)
                    else -> null
                }
                // At most one notice icon is drawn, and a null colour draws none.
                if (noticeColor != null) {
                    com.google.android.gms.internal.measurement.B1_2.g(
                        a2.a_2(2131231042),
                        "Service notices",
                        g4.b_2.A(w.b_2.w(12), 2, 0.0f, 14),
                        0,
                        a2.e_2(a2.r_2(m2.h_2(noticeColor.a))),
                        composer,
                        32816,
                        8,
                    )
                }
            }
        }
        // Both branches end here, so invoke's result is always Unit.
        return Unit
    }
}
