/*
 * Draws the arrival status of one stop. A row holds a column of two texts, with an icon described
 * as "Open station details" after the column. station.time is turned into a count of minutes,
 * clamped at zero, and a label is chosen from the trip's delay and assignment flags and showAlert.
 * The row and the column are each set up by the same sequence of calls, and each is followed later
 * by its own composer.p(true).
 */
package app.route.ui

import app.display.DetailedDisplayTrip
import app.display.DisplayTripStop
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime

class StationStatusRow(
    val station: DisplayTripStop, val stationDetails: DetailedDisplayTrip, val showAlert: Boolean
) : M6.f_2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val composer = p1 as h0.o
        val changed = (p2 as Number).toInt()
        val arrivalTime = station.time
        if ((changed and 0b0011) == 0b0010 && composer.C()) {
            composer.S()
        } else {
            var minutesUntilArrival = W6.a_2.h(
                arrivalTime - o7.p_2(b.l_2.n("systemUTC().instant()")),
                W6.c_2.MINUTES
            )
            // Negative counts are clamped to 0, so a time already past falls into the "Now" case
            // below unless the trip is delayed.
            if (minutesUntilArrival < 0L) minutesUntilArrival = 0L
            val formatter = DateTimeFormatter.ofPattern("h:mm a")

            // Row: arrival texts on the left, details icon on the right
            val rowPolicy = L.i0_2.a(L.i.a, t0.c_2.v, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val modifier = t0.q_2.a
            val rowModifier = t0.a_2.c(composer, modifier)
            val constructor = S0.j_2.b
            // The column at 443 repeats this exact sequence with its own policy, locals, hash and
            // modifier. The constructor is passed to l only when composer.O is true, otherwise n0
            // is called.
            composer.d0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = S0.j_2.g
            h0.b_2.C(setMeasurePolicy, composer, rowPolicy)
            val setLocals = S0.j_2.f
            h0.b_2.C(setLocals, composer, rowLocals)
            val setHash = S0.j_2.j
            // The hash setter runs only when composer.O is true or the value from composer.M()
            // differs from rowHash.
            if (composer.O || composer.M() != rowHash) {
                B.F_2.t(rowHash, composer, rowHash, setHash)
            }
            val setModifier = S0.j_2.d
            h0.b_2.C(setModifier, composer, rowModifier)

            // Column with the two text lines
            val columnPolicy = L.q_2.a(L.i.c, t0.c_2.A, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = t0.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            h0.b_2.C(setMeasurePolicy, composer, columnPolicy)
            h0.b_2.C(setLocals, composer, columnLocals)
            if (composer.O || composer.M() != columnHash) {
                B.F_2.t(columnHash, composer, columnHash, setHash)
            }
            h0.b_2.C(setModifier, composer, columnModifier)

            // isDelayed overrides everything else and shows "???". Then 0 minutes shows "Now". For
            // 5 minutes, "5 min" appears only when isAssigned is true and showAlert is false;
            // otherwise "~5 min" appears.
            val arrivalText: String =
                if (stationDetails.isDelayed) "???"
                else if (minutesUntilArrival < 1L)
                    "Now"
                else if (stationDetails.isAssigned && !showAlert)
                    "$minutesUntilArrival min"
                else "~$minutesUntilArrival min"
            // The pattern "h:mm a" gives a 12-hour clock without a leading zero, for example 15:07
            // is shown as "3:07 PM".
            val secondLine = formatter.format(a.a_2.X(arrivalTime, o7.u_2.a("America/New_York")).toJavaLocalDateTime())
            com.google.android.gms.internal.measurement.B1_2.e(
                arrivalText,
                null,
                E.f_2.q(1000, 0, null, 6),
                null,
                ComposableLambdas3.etaLabel,
                composer,
                24960
            )
            com.google.android.gms.internal.measurement.B1_2.e(
                secondLine,
                null,
                E.f_2.q(1000, 0, null, 6),
                null,
                ComposableLambdas3.plainText,
                composer,
                24960
            )
            // This first composer.p(true) follows the column's two texts and comes before the
            // icon, so the icon is emitted after the column. The second one at 492 follows the
            // icon.
            composer.p(true)
            e0.v0_2.b(
                com.google.android.gms.internal.measurement.B1_2.y(),
                "Open station details",
                androidx.compose.foundation.layout.c_2.l(modifier, 24f),
                0L,
                composer,
                432,
                8
            )
            composer.p(true)
        }
        return Unit
    }
}
