package app.transit2

import app.model3.Route
import T.Q_2
import d1.M_2

/**
 * Formats raw service change text for display.
 * Handles bold markers, route icons, and inline route references.
 */
object RouteTextFormatter {
    
    /**
     * The lookarounds stop a marker from being part of a longer run of asterisks. The lazy middle
     * makes "**a** and **b**" two matches rather than one.
     */
    @JvmField
    val boldPattern = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
    @JvmField
    val tagPattern = Regex("<([A-Z0-9][A-Z0-9]?[A-Z0-9]?)>")
    @JvmField
    val iconNames = listOf("shuttle bus icon", "airplane icon", "accessibility icon")
    
    /**
     * Formats route text with bold styling and route icons.
     * 
     * @param rawText The raw service change description
     * @param routesById Resolved routes for icon replacement
     * @return Formatted text
     */
    @JvmStatic
    fun formatRouteText(
        rawText: String, 
        routesById: Map<String, Route>
    ): d1.g_2 {
        // First pass: find and record all the bold sections.
        var updatedRawText = rawText
        var boldSectionMatcher = boldPattern.find(rawText)
        val matchedText = mutableListOf<String>()
        while (boldSectionMatcher != null) {
            matchedText.add(boldSectionMatcher.value)
            boldSectionMatcher = boldSectionMatcher.next()
        }
        data class BoldRange(val start: Int, val end: Int)

        val boldRanges = mutableListOf<BoldRange>()
        matchedText.forEach { text ->
            val startIndex = updatedRawText.indexOf(text)
            val removedBoldTags = text.removeSurrounding("**")
            val nextStartIndex = updatedRawText.indexOf(text)
            if (nextStartIndex >= 0) {
                updatedRawText =
                    updatedRawText.replaceRange(
                        nextStartIndex, nextStartIndex + text.length, removedBoldTags).toString()
            }
            boldRanges.add(BoldRange(startIndex, startIndex + removedBoldTags.length))
        }
        val plainText = updatedRawText
        // Second pass: substitute <X> and bracket notations with pseudo-escapes.
        updatedRawText =
            updatedRawText
                .replace("<", "!!<")
                .replace(">", ">!!")
                .replace("[", "!!<")
                .replace("]", ">!!")
                .replace("<S>", "<GS>")
                .replace("<SIR>", "<SI>")

                // Protect special texts by wrapping them in exclamation marks.
                .replace("shuttle bus icon", "!!shuttle bus icon!!")
                .replace("airplane icon", "!!airplane icon!!")
                .replace("accessibility icon", "!!accessibility icon!!")

        // Square brackets become the same angle tags, and "<S>" and "<SIR>" become "<GS>" and
        // "<SI>". Splitting on "!!" isolates each tag, so "Take <F> now" gives "Take ", "<F>" and
        // " now".
        val replaced: List<String> = updatedRawText.split("!!")

        val builder = d1.d()
        // Each substitution's end in plainText and how much longer the built text is by then, so
        // the bold ranges, found in plainText, land on the same characters.
        val shifts = mutableListOf(0 to 0)
        fun shiftAt(at: Int) = shifts.last { it.first <= at }.second
            replaced.forEach { s ->
                val matcher = tagPattern.find(s)
                if (matcher != null) {
                    // A code missing from routesById falls through and is appended with its angle
                    // brackets.
                    val routeCode = matcher.groupValues[1]
                    val route: Route? = routesById[routeCode]
                    if (route != null) {
                        val mta_info = route.name
                        val mta_symbol = "[${route.name}]"
                        val from = builder.builder.length - shifts.last().second
                        val tagEnd = plainText.indexOfAny(charArrayOf('>', ']'), from) + 1
                        Q_2.q(
                            builder,
                            mta_info,
                            mta_symbol,
                            )
                        shifts.add(tagEnd to builder.builder.length - tagEnd)
                        return@forEach // "continue" in Java
                    }
                }

                // This is an exact match; the earlier "!!" wrapping is what leaves each icon name
                // as a whole piece.
                if (s in iconNames) {
                    val iconEnd = builder.builder.length - shifts.last().second + s.length
                    Q_2.q(
                        builder,
                        s, "[$s]")
                    shifts.add(iconEnd to builder.builder.length - iconEnd)
                    return@forEach // "continue" in Java
                }

                // If we're here, the string is just ordinary text, no transformation necessary.
                builder.c(s)
            }
        // Third pass: mutate the formatted text record any bold styles.
        for (boldRange in boldRanges) {
            builder.a(
                M_2(0L, 0L, h1.s_2.u, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531), boldRange.start + shiftAt(boldRange.start), boldRange.end + shiftAt(boldRange.end))
        }

        return builder.g()
    }
}
