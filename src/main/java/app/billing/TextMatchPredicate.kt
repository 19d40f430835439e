package app.billing

import V6.r_2
import app.display.DisplayStation
import app.model3.Station as Station2
import widget.normalizedKey

/**
 * Normalize the station display name (lowercase + strip non-alphanumerics)
 * and return true when it does NOT start with the normalized search text, so as a sort key it puts
 * the names that start with the query first.
 */
fun TextMatchPredicate(normalizedSearchText: String): (DisplayStation) -> Boolean = { station ->
    val lowerCase = station.displayName.lowercase()
    
    val normalizedStationName = lowerCase.filter { ch ->
        ch.isLetterOrDigit()
    }
    !r_2.N(normalizedStationName, normalizedSearchText, false)
}

/**
 * Return true when the key computed for the given Station2 does NOT
 * start with the normalized search text.
 */
fun KeyMatchPredicate(normalizedSearchText: String): (Station2) -> Boolean = {
    !r_2.N(normalizedKey(it), normalizedSearchText, false)
}
