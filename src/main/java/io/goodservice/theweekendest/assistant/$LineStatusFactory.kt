/*
 * Converts LineStatus values to and from f_2 records tagged with the LineStatus type's qualified
 * name, writing and then reading the six properties under keys equal to their names.
 */
package io.goodservice.theweekendest.assistant

import m.f_2
import n.c_2

internal class `$LineStatusFactory` : c_2<LineStatus> {
    override fun toAppFunctionData(status: LineStatus): f_2 {
        val builder = getAppFunctionDataBuilder("io.goodservice.theweekendest.assistant.LineStatus")
        builder.f("line", status.line)
        builder.f("lineDisplayName", status.lineDisplayName)
        builder.f("status", status.status)
        // notices, the only List<String> property, is written with g here and read back with n
        // below, while the other five use f and o.
        builder.g("notices", status.notices)
        builder.f("summary", status.summary)
        builder.f("url", status.url)
        return builder.a()
    }

    override fun fromAppFunctionData(appFunctionData: f_2): io.goodservice.theweekendest.assistant.LineStatus {
        val subject = getAppFunctionDataWithSpec(appFunctionData, "io.goodservice.theweekendest.assistant.LineStatus")
        // All six fields are required, and a null from any read throws IllegalStateException via
        // error().
        return LineStatus(
            line = subject.o("line") ?: error("Required value was null."),
            lineDisplayName = subject.o("lineDisplayName") ?: error("Required value was null."),
            status = subject.o("status") ?: error("Required value was null."),
            notices = subject.n("notices") ?: error("Required value was null."),
            summary = subject.o("summary") ?: error("Required value was null."),
            url = subject.o("url") ?: error("Required value was null."),
        )
    }
}
