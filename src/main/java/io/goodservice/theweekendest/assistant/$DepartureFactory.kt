/*
 * Converts Departure values to and from f_2 records tagged with the Departure type's qualified
 * name. toAppFunctionData writes each of the seven properties under a key equal to its name, and
 * fromAppFunctionData reads those same keys back, so the key strings in both methods must stay
 * identical.
 */
package io.goodservice.theweekendest.assistant

import m.f_2
import n.c_2

internal class `$DepartureFactory` : c_2<Departure> {
    override fun toAppFunctionData(departure: Departure): f_2 {
        val builder = getAppFunctionDataBuilder("io.goodservice.theweekendest.assistant.Departure")
        builder.f("line", departure.line)
        builder.f("lineDisplayName", departure.lineDisplayName)
        builder.f("destination", departure.destination)
        builder.e("minutesAway", departure.minutesAway)
        builder.d("isDelayed", departure.isDelayed)
        builder.d("isEstimate", departure.isEstimate)
        builder.f("timeDescription", departure.timeDescription)
        return builder.a()
    }

    override fun fromAppFunctionData(appFunctionData: f_2): io.goodservice.theweekendest.assistant.Departure {
        val subject = getAppFunctionDataWithSpec(appFunctionData, "io.goodservice.theweekendest.assistant.Departure")
        // Every field is required: if any read yields null, error() throws an
        // IllegalStateException, and minutesAway goes through toInt() only when a value is
        // present.
        return Departure(
            line = subject.o("line") ?: error("Required value was null."),
            lineDisplayName = subject.o("lineDisplayName") ?: error("Required value was null."),
            destination = subject.o("destination") ?: error("Required value was null."),
            minutesAway = subject.k("minutesAway")?.toInt() ?: error("Required value was null."),
            isDelayed = subject.e("isDelayed") ?: error("Required value was null."),
            isEstimate = subject.e("isEstimate") ?: error("Required value was null."),
            timeDescription = subject.o("timeDescription") ?: error("Required value was null."),
        )
    }
}
