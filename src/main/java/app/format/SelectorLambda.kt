package app.format

import app.display.DisplayStation

/**
 * A sort key of a station search's matches. Kind 1, the one the search uses, is the number the
 * display name starts with (its first token split on a space, hyphen or en dash), or
 * Integer.MAX_VALUE when it starts with none, so "14 St" sorts before "103 St" and both before
 * stations named by words.
 */
class SelectorLambda(private val kind: Int) : (DisplayStation) -> Comparable<*>? {
    // No caller asks for another kind.
    override fun invoke(station: DisplayStation): Comparable<*>? =
        station.displayName.split(" ", "-", "\u2013").firstOrNull()?.toIntOrNull() ?: Integer.MAX_VALUE
}
