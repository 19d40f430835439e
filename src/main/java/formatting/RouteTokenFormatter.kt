package formatting

import app.model3.Route

/**
 * Replaces a route token such as "<GS>" in notice text with the route's name ("S"), so the text
 * reads aloud; a token of an unknown route keeps its bare id. [kind] is the compiled form's case
 * number.
 */
class RouteTokenFormatter(
    private val routes: Map<String, Route>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val id = match.groupValues[1]
        return routes[id]?.name ?: id
    }
}
