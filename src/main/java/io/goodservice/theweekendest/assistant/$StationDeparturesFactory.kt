/*
 * Converts StationDepartures to and from f_2 records at the top of a three-level nesting. Each
 * direction goes through $DirectionDeparturesFactory, which in turn hands each departure to
 * $DepartureFactory, and each method creates its own nested factory.
 */
package io.goodservice.theweekendest.assistant

import m.f_2
import n.c_2

internal class `$StationDeparturesFactory` : c_2<StationDepartures> {
    override fun toAppFunctionData(departures: StationDepartures): f_2 {
        val factory = `$DirectionDeparturesFactory`()
        val builder = getAppFunctionDataBuilder("io.goodservice.theweekendest.assistant.StationDepartures")
        builder.f("stationName", departures.stationName)
        builder.f("borough", departures.borough)
        // Each direction becomes its own nested record: a station with two directions of three
        // departures each yields two direction records holding three departure records apiece.
        builder.c(
            "directions",
            departures.directions.map {
                factory.toAppFunctionData(it)
            }
        )
        builder.f("summary", departures.summary)
        builder.f("url", departures.url)
        return builder.a()
    }

    override fun fromAppFunctionData(appFunctionData: f_2): io.goodservice.theweekendest.assistant.StationDepartures {
        val subject = getAppFunctionDataWithSpec(appFunctionData, "io.goodservice.theweekendest.assistant.StationDepartures")
        val factory = `$DirectionDeparturesFactory`()
        return StationDepartures(
            stationName = subject.o("stationName") ?: error("Required value was null."),
            borough = subject.o("borough") ?: error("Required value was null."),
            directions = (subject.d("directions") ?: error("Required value was null."))
                .map(factory::fromAppFunctionData) as ArrayList<DirectionDepartures>,
            summary = subject.o("summary") ?: error("Required value was null."),
            url = subject.o("url") ?: error("Required value was null."),
        )
    }
}
