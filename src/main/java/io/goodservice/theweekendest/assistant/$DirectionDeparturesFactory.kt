/*
 * Converts DirectionDepartures to and from f_2 records, handing each element of the departures
 * list to $DepartureFactory so that nested Departure records use that factory's keys in both
 * directions.
 */
package io.goodservice.theweekendest.assistant

import m.f_2
import n.c_2

internal class `$DirectionDeparturesFactory` : c_2<DirectionDepartures> {
    override fun toAppFunctionData(departures: DirectionDepartures): f_2 {
        val factory = `$DepartureFactory`()
        val builder = getAppFunctionDataBuilder("io.goodservice.theweekendest.assistant.DirectionDepartures")
        builder.f("header", departures.header)
        // An empty departures list maps to an empty list under this key.
        builder.c(
            "departures",
            departures.departures.map {
                factory.toAppFunctionData(it)
            }
        )
        return builder.a()
    }

    override fun fromAppFunctionData(appFunctionData: f_2): io.goodservice.theweekendest.assistant.DirectionDepartures {
        val subject = getAppFunctionDataWithSpec(appFunctionData, "io.goodservice.theweekendest.assistant.DirectionDepartures")
        val factory = `$DepartureFactory`()
        return DirectionDepartures(
            header = subject.o("header") ?: error("Required value was null."),
            departures = (subject.d("departures") ?: error("Required value was null."))
                .map(factory::fromAppFunctionData) as ArrayList<Departure>,
        )
    }
}
